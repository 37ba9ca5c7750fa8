/*
 * Holds a firmware version as three integers parsed from a dotted string, with missing or
 * unparsable parts left at 0. Ordering compares major, then minor, then branch numerically.
 * Equality and hashing use the same three fields, so versions that compare as 0 are also equal.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.sh;

public class RcVersionBean implements Comparable<RcVersionBean>
{
	private int major = 0;
	private int minor = 0;
	private int branch = 0;
	
	public RcVersionBean(String versionString)
	{
		parseVersionString(versionString);
	}
	
	public final int getMajor() 
	{
		return major;
	}
	public final int getMinor() 
	{
		return minor;
	}
	public final int getBranch() 
	{
		return branch;
	}
	
	private void parseVersionString(String versionString)
	{
		try
		{
			// split takes a regex, so the dot is escaped. Examples: "2.10.3" gives 2, 10, 3, and
			// "4" gives 4, 0, 0.
			String[] parts = versionString.split("\\.");
			
			major = Integer.parseInt(parts[0]);
			
			// Any part after the third is ignored.
			if(parts.length > 1) minor = Integer.parseInt(parts[1]);
			if(parts.length > 2) branch = Integer.parseInt(parts[2]);
		}
		catch(NumberFormatException e) { System.out.println("WARNING : error parsing firmware version string: " + versionString); }
	}
	
	@Override
	public int compareTo(RcVersionBean version) 
	{
		// Comparison is numeric per field, not textual, so 2.10.0 ranks above 2.9.5.
		if(major > version.getMajor()) return 1;
		else if(major < version.getMajor()) return -1;
		
		if(minor > version.getMinor()) return 1;
		else if(minor < version.getMinor()) return -1;
		
		if(branch > version.getBranch()) return 1;
		else if(branch < version.getBranch()) return -1;
		
		return 0;
	}

	@Override
	public int hashCode() 
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + branch;
		result = prime * result + major;
		result = prime * result + minor;
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		RcVersionBean other = (RcVersionBean) obj;
		if (branch != other.branch)
			return false;
		if (major != other.major)
			return false;
		if (minor != other.minor)
			return false;
		return true;
	}

	@Override
	public String toString()
    {
        return "VersionBean [major=" + major + ", minor=" + minor + ", branch=" + branch + "]";
    }
}
