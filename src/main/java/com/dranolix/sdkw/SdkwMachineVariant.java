/*
 * Plain enum of machine variant names carrying no data beyond each constant's name and ordinal.
 */
package com.dranolix.sdkw;

public enum SdkwMachineVariant {
	M994StdClean,M998StdClean,M1000StdClean,M007StdClean,M1001StdClean
}
