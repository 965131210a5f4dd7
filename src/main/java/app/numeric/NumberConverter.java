/*
 * Static conversion helpers: each public method passes its argument unchanged to the matching
 * convert method inherited from NumberConverterBase and returns that result.
 */
package app.numeric;

public final class NumberConverter extends NumberConverterBase {
	/**
	 * Private, so the class is never instantiated.
	 */
	private NumberConverter() {
	}

	public static int intToInt(int src) {
		return convertIntToInt(src);
	}

	public static int longToInt(long src) {
		return convertLongToInt(src);
	}

	public static int doubleToInt(double src) {
		return convertDoubleToInt(src);
	}

	public static int floatToInt(float src) {
		return convertFloatToInt(src);
	}

	public static long doubleToLong(double d) {
		return convertDoubleToLong(d);
	}

	public static long floatToLong(float f) {
		return convertFloatToLong(f);
	}
}
