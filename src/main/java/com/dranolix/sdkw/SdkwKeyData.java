/*
 * Serializable tree describing a key. SdkwKeyData holds one SdkwKeyDataKey, which carries type,
 * class, stop and alignment strings plus an SdkwKeyDataCard. The card lists axes, each axis lists
 * spaces, and each space lists its available depths along with the depth currently set.
 * SdkwKeyDataCut and SdkwKeyDataAxisCut form a separate list of per-axis tool, tracer, jaw, side
 * and stop codes, which SdkwKeyData does not reference. Every class here is a mutable bean built
 * by setters, and equality compares field by field down the tree.
 */
package com.dranolix.sdkw;

import java.io.Serializable;
import java.util.List;

public class SdkwKeyData implements Serializable {
	
	/**
	 * Null until setDataKey is called; equals treats two null keys as equal.
	 */
	private SdkwKeyDataKey dataKey;
	

	public SdkwKeyDataKey getDataKey() {
		return dataKey;
	}

	public void setDataKey(SdkwKeyDataKey dataKey) {
		this.dataKey = dataKey;
	}
	
	@Override
	public String toString() {
		return "SdkwKeyData [dataKey=" + dataKey 
				+", dataCut="
				+ "]";
	}

	/**
	 * Two instances are equal when both dataKey fields are null or dataKey.equals holds, so one
	 * call cascades through the card, axes, spaces and depths.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing getClass rather than using instanceof means a subclass instance never equals a
		// base instance, even with identical data.
		if (getClass() != obj.getClass())
			return false;
		SdkwKeyData other = (SdkwKeyData) obj;
		if (dataKey == null) {
			if (other.dataKey != null)
				return false;
		} else if (!dataKey.equals(other.dataKey))
			return false;
		return true;
	}
	
	/**
	 * Top-level key descriptor: four classification strings plus the card holding the key's axis
	 * geometry.
	 */
	public static class SdkwKeyDataKey implements Serializable {
		
		private SdkwKeyDataCard dataCard;
		private String keyType;
		private String keyClass;
		private String stopType;
		private String alignamentType;

		public SdkwKeyDataCard getDataCard() {
			return dataCard;
		}
		public String getKeyType() {
			return keyType;
		}
		public String getKeyClass() {
			return keyClass;
		}
		public String getStopType() {
			return stopType;
		}
		public String getAlignamentType() {
			return alignamentType;
		}
		public void setDataCard(SdkwKeyDataCard dataCard) {
			this.dataCard = dataCard;
		}
		public void setKeyType(String keyType) {
			this.keyType = keyType;
		}
		public void setKeyClass(String keyClass) {
			this.keyClass = keyClass;
		}
		public void setStopType(String stopType) {
			this.stopType = stopType;
		}
		public void setAlignamentType(String alignamentType) {
			this.alignamentType = alignamentType;
		}

		@Override
		public String toString() {
			return "SdkwKeyDataKey [dataCard=" + dataCard + ", keyType=" + keyType + ", keyClass=" + keyClass + ", stopType=" + stopType + ", alignamentType="
					+ alignamentType + "]";
		}
		/**
		 * Compares all five fields null-safely: two nulls match, and a null against a non-null
		 * fails. The dataCard check recurses into the whole axis list.
		 */
		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			SdkwKeyDataKey other = (SdkwKeyDataKey) obj;
			if (alignamentType == null) {
				if (other.alignamentType != null)
					return false;
			} else if (!alignamentType.equals(other.alignamentType))
				return false;
			if (dataCard == null) {
				if (other.dataCard != null)
					return false;
			} else if (!dataCard.equals(other.dataCard))
				return false;
			if (keyClass == null) {
				if (other.keyClass != null)
					return false;
			} else if (!keyClass.equals(other.keyClass))
				return false;
			if (keyType == null) {
				if (other.keyType != null)
					return false;
			} else if (!keyType.equals(other.keyType))
				return false;
			if (stopType == null) {
				if (other.stopType != null)
					return false;
			} else if (!stopType.equals(other.stopType))
				return false;
			return true;
		}
		
	}
	
	/**
	 * Per-axis cut setups kept as a list.
	 */
	public static class SdkwKeyDataCut implements Serializable {
		private List<SdkwKeyDataAxisCut> dataAxisCutsList;
		
		public List<SdkwKeyDataAxisCut> getDataAxisCutsList() {
			return dataAxisCutsList;
		}

		public void setDataAxisCutsList(List<SdkwKeyDataAxisCut> dataAxisCutsList) {
			this.dataAxisCutsList = dataAxisCutsList;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			SdkwKeyDataCut other = (SdkwKeyDataCut) obj;
			// List.equals is used, so the element count and order must both match for two cuts to
			// be equal.
			if (dataAxisCutsList == null) {
				if (other.dataAxisCutsList != null)
					return false;
			} else if (!dataAxisCutsList.equals(other.dataAxisCutsList))
				return false;
			return true;
		}

		@Override
		public String toString() {
			return "SdkwKeyDataCut [dataAxisCutsList=" + dataAxisCutsList + "]";
		}
	}
	
	/**
	 * One axis's cut configuration as five mutable string codes. Compared with
	 * SdkwKeyAxisCutBeanData, it adds a tracer code and has no id or materials string.
	 */
	public static class SdkwKeyDataAxisCut implements Serializable {
		private String toolCode;
		private String tracerCode;
		private String jawCode;
		private String sideCode;
		private String stopCode;
		
		public String getToolCode() {
			return toolCode;
		}
		public String getJawCode() {
			return jawCode;
		}
		public String getSideCode() {
			return sideCode;
		}
		public String getStopCode() {
			return stopCode;
		}
		public void setToolCode(String toolCode) {
			this.toolCode = toolCode;
		}
		public void setJawCode(String jawCode) {
			this.jawCode = jawCode;
		}
		public void setSideCode(String sideCode) {
			this.sideCode = sideCode;
		}
		public void setStopCode(String stopCode) {
			this.stopCode = stopCode;
		}
		public String getTracerCode() {
			return tracerCode;
		}
		public void setTracerCode(String tracerCode) {
			this.tracerCode = tracerCode;
		}
		/**
		 * Equal only when all five codes match, with null matching only null.
		 */
		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			SdkwKeyDataAxisCut other = (SdkwKeyDataAxisCut) obj;
			if (jawCode == null) {
				if (other.jawCode != null)
					return false;
			} else if (!jawCode.equals(other.jawCode))
				return false;
			if (sideCode == null) {
				if (other.sideCode != null)
					return false;
			} else if (!sideCode.equals(other.sideCode))
				return false;
			if (stopCode == null) {
				if (other.stopCode != null)
					return false;
			} else if (!stopCode.equals(other.stopCode))
				return false;
			if (toolCode == null) {
				if (other.toolCode != null)
					return false;
			} else if (!toolCode.equals(other.toolCode))
				return false;
			if (tracerCode == null) {
				if (other.tracerCode != null)
					return false;
			} else if (!tracerCode.equals(other.tracerCode))
				return false;
			return true;
		}
		@Override
		public String toString() {
			return "SdkwKeyDataAxisCut [toolCode=" + toolCode + ", tracerCode=" + tracerCode + ", jawCode=" + jawCode + ", sideCode=" + sideCode
					+ ", stopCode=" + stopCode + "]";
		}
		
	}
	
	/**
	 * Ordered list of the key's axes.
	 */
	public static class SdkwKeyDataCard implements Serializable {
		
		private List<SdkwKeyDataAxis> dataAxisList;

		public List<SdkwKeyDataAxis> getDataAxisList() {
			return dataAxisList;
		}

		public void setDataAxisList(List<SdkwKeyDataAxis> dataAxisList) {
			this.dataAxisList = dataAxisList;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			SdkwKeyDataCard other = (SdkwKeyDataCard) obj;
			// Relies on List.equals, so two cards holding the same axes in a different order are
			// unequal.
			if (dataAxisList == null) {
				if (other.dataAxisList != null)
					return false;
			} else if (!dataAxisList.equals(other.dataAxisList))
				return false;
			return true;
		}

		@Override
		public String toString() {
			return "SdkwKeyDataCard [dataAxisList=" + dataAxisList + "]";
		}
	}
	
	/**
	 * One axis, named by a symbol, holding the spaces along it in list order.
	 */
	public static class SdkwKeyDataAxis implements Serializable {
		private String symbol;
		
		private List<SdkwKeyDataSpace> dataSpacesList;

		public List<SdkwKeyDataSpace> getDataSpacesList() {
			return dataSpacesList;
		}

		public String getSymbol() {
			return symbol;
		}

		public void setDataSpacesList(List<SdkwKeyDataSpace> dataSpacesList) {
			this.dataSpacesList = dataSpacesList;
		}

		public void setSymbol(String symbol) {
			this.symbol = symbol;
		}
		
		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			// Both the spaces list, compared element by element in order, and the symbol must
			// match.
			SdkwKeyDataAxis other = (SdkwKeyDataAxis) obj;
			if (dataSpacesList == null) {
				if (other.dataSpacesList != null)
					return false;
			} else if (!dataSpacesList.equals(other.dataSpacesList))
				return false;
			if (symbol == null) {
				if (other.symbol != null)
					return false;
			} else if (!symbol.equals(other.symbol))
				return false;
			return true;
		}

		@Override
		public String toString() {
			return "SdkwKeyDataAxis [dataSpacesList=" + dataSpacesList + ", symbol=" + symbol + "]";
		}
	}
	
	/**
	 * One space on an axis: its symbol, three optional Double measurements, the depths it may take
	 * and the depth currently set.
	 */
	public static class SdkwKeyDataSpace implements Serializable {
		
		private String symbol;
		/**
		 * Boxed Doubles, so an unset measurement stays null rather than reading as 0.0.
		 */
		private Double stopDistance;
		private Double baseWidth;
		private Double angle;
		private List<SdkwKeyDataDepth> dataAvailableDepthsList;
		/**
		 * Held apart from dataAvailableDepthsList. The setter does not check that the value
		 * belongs to that list.
		 */
		private SdkwKeyDataDepth currentDepth;
		public List<SdkwKeyDataDepth> getDataAvailableDepthsList() {
			return dataAvailableDepthsList;
		}
		public SdkwKeyDataDepth getCurrentDepth() {
			return currentDepth;
		}
		public String getSymbol() {
			return symbol;
		}
		public void setDataAvailableDepthsList(List<SdkwKeyDataDepth> dataAvailableDepthsList) {
			this.dataAvailableDepthsList = dataAvailableDepthsList;
		}
		public void setCurrentDepth(SdkwKeyDataDepth currentDepth) {
			this.currentDepth = currentDepth;
		}
		public void setSymbol(String symbol) {
			this.symbol = symbol;
		}
		
		public void setBaseWidth(Double baseWidth) {
			this.baseWidth = baseWidth;
		}
		public void setAngle(Double angle) {
			this.angle = angle;
		}
		public Double getBaseWidth() {
			return baseWidth;
		}
		public Double getAngle() {
			return angle;
		}
		public Double getStopDistance() {
			return stopDistance;
		}
		public void setStopDistance(Double stopDistance) {
			this.stopDistance = stopDistance;
		}
		
		/**
		 * Equality uses currentDepth, the available-depth list and symbol only. stopDistance,
		 * baseWidth and angle are not compared, so spaces differing only in those measurements are
		 * equal.
		 */
		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			SdkwKeyDataSpace other = (SdkwKeyDataSpace) obj;
			if (currentDepth == null) {
				if (other.currentDepth != null)
					return false;
			} else if (!currentDepth.equals(other.currentDepth))
				return false;
			if (dataAvailableDepthsList == null) {
				if (other.dataAvailableDepthsList != null)
					return false;
			} else if (!dataAvailableDepthsList.equals(other.dataAvailableDepthsList))
				return false;
			if (symbol == null) {
				if (other.symbol != null)
					return false;
			} else if (!symbol.equals(other.symbol))
				return false;
			return true;
		}
		@Override
		public String toString() {
			// Like equals, leaves out stopDistance, baseWidth and angle.
			return "SdkwKeyDataSpace [dataAvailableDepthsList=" + dataAvailableDepthsList + ", currentDepth=" + currentDepth + ", symbol=" + symbol + "]";
		}
	}
	
	/**
	 * One depth option: a Character symbol, a primitive depth distance and an optional rotation.
	 */
	public static class SdkwKeyDataDepth implements Serializable {
		private Character symbol;
		/**
		 * Primitive double, so a depth whose setter was never called reads as 0.0 rather than
		 * null.
		 */
		private double depthDistance;
		private Double rotation;
		
		public Character getSymbol() {
			return symbol;
		}
		public void setSymbol(Character symbol) {
			this.symbol = symbol;
		}
		
		public void setDepthDistance(double depthDistance) {
			this.depthDistance = depthDistance;
		}
		public double getDepthDistance() {
			return depthDistance;
		}
		public void setRotation(Double rotation) {
			this.rotation = rotation;
		}
		
		public Double getRotation() {
			return rotation;
		}
		/**
		 * A depth's identity is its symbol alone: a depth 'A' at 1.2 and a depth 'A' at 1.5 are
		 * equal. This carries into space and list comparisons, where currentDepth and the
		 * available list are compared by symbol only.
		 */
		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			SdkwKeyDataDepth other = (SdkwKeyDataDepth) obj;
			if (symbol == null) {
				if (other.symbol != null)
					return false;
			} else if (!symbol.equals(other.symbol))
				return false;
			return true;
		}
		/**
		 * Prints only the symbol, so depthDistance and rotation never appear in logged trees.
		 */
		@Override
		public String toString() {
			return "SdkwKeyDataDepth [symbol=" + symbol + "]";
		}
		
	}
}
