/*
 * Holds five named public static int arrays, built once when the class loads and never written by
 * this class; dialogAttrs shares its first value with baseAttrs, and the class has no other
 * members.
 */
package app.styleables;

public abstract class StyleAttrs {
   public static final int[] baseAttrs = new int[]{16843173, 16843551, 16844359, 2130968630, 2130969262};
   public static final int[] layoutAttrs = new int[]{2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126};
   public static final int[] viewAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969117, 2130969127, 2130969128, 2130969129, 2130970058};
   public static final int[] themeAttrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
   public static final int[] dialogAttrs = new int[]{16843173, 16844052};
}
