/*
 * Holds lookup tables of int attribute ids, each paired with int position constants; there is no
 * logic, so all use is reading a field. A caller takes an array such as
 * ATTRS_25_FROM_16843039_TO_2130969694 and subscripts it with a constant formed by appending
 * _INDEX_k, whose value is k. Every array here lists its ids in ascending order, so the FROM and
 * TO numbers in a name are its smallest and largest ids. One id often sits in several arrays at
 * different positions, so a position constant is only meaningful with the array whose name it
 * extends.
 */
package app.resources;

// Styled attribute id arrays, each named by its length and its first and last attribute id,
// together with the index of each attribute within its array.
public abstract class ResourceIds {

	/**
	 * Positions count from zero. Tracing this constant: entries 0 to 6 of its array are 16843039,
	 * 16843040, 16843840, 2130968657, 2130968683, 2130968684, 2130968685, so it reads 2130968685,
	 * the seventh element. These ints are compile-time constants, so Java copies their values into
	 * calling code when that code is compiled; a changed value takes effect in callers only after
	 * they are recompiled.
	 */
	public static final int ATTRS_25_FROM_16843039_TO_2130969694_INDEX_6 = 6;
	/**
	 * In the 42-entry array the first seven ids are the smaller ones, so position 32 lands in the
	 * larger run: counting on from 2130968773 at position 7, position 32 holds 2130969055.
	 */
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_32 = 32;
	/**
	 * Position 23 is the last valid one in a 24-entry array and selects 2130969941, matching the
	 * TO part of the name; a value of 24 or more would throw ArrayIndexOutOfBoundsException when
	 * used as a subscript. Position 22 selects 2130969756.
	 */
	public static final int ATTRS_24_FROM_16842964_TO_2130969941_INDEX_22 = 22;
	/**
	 * ATTRS_11_FROM_16843015_TO_2130970005 reads 16843015, 2130968725, 2130968727, 2130968729,
	 * 2130968730, 2130968736, 2130968764 at positions 0 to 6, so position 6 gives 2130968764.
	 */
	public static final int ATTRS_11_FROM_16843015_TO_2130970005_INDEX_6 = 6;
	/**
	 * Position 11 of the 38-entry array is 2130969260, the eighth id after 16843039 at position 3.
	 */
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_11 = 11;
	/**
	 * This eight-entry array shares its first five ids with the 25-entry array that also starts at
	 * 16843039, but the two split at position 5: here it holds 2130968951, there 2130968684. Using
	 * this constant on the other array would read a different id with no error.
	 */
	public static final int ATTRS_8_FROM_16843039_TO_2130969682_INDEX_5 = 5;
	/**
	 * This array has the same FROM and TO as ATTRS_8_FROM_16843039_TO_2130969682; only the length
	 * prefix tells the two names apart, so if an edit gave both arrays the same length their names
	 * would collide and the class would not compile. Here position 7 is 2130969476.
	 */
	public static final int ATTRS_10_FROM_16843039_TO_2130969682_INDEX_7 = 7;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_41 = 41;
	public static final int ATTRS_25_FROM_16843039_TO_2130969694_INDEX_7 = 7;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_33 = 33;
	/**
	 * Two-entry arrays accept only positions 0 and 1; here 0 selects 2130969315 and the constant
	 * for 1 selects 2130969316, which are also the FROM and TO of the name.
	 */
	public static final int ATTRS_2_FROM_2130969315_TO_2130969316_INDEX_0 = 0;
	public static final int ATTRS_24_FROM_16842964_TO_2130969941_INDEX_23 = 23;
	public static final int ATTRS_11_FROM_16843015_TO_2130970005_INDEX_7 = 7;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_12 = 12;
	public static final int ATTRS_8_FROM_16843039_TO_2130969682_INDEX_6 = 6;
	public static final int ATTRS_10_FROM_16843039_TO_2130969682_INDEX_8 = 8;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_42 = 42;
	public static final int ATTRS_25_FROM_16843039_TO_2130969694_INDEX_8 = 8;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_34 = 34;
	public static final int ATTRS_2_FROM_2130969315_TO_2130969316_INDEX_1 = 1;
	public static final int ATTRS_11_FROM_16843015_TO_2130970005_INDEX_8 = 8;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_13 = 13;
	public static final int ATTRS_10_FROM_16843039_TO_2130969682_INDEX_9 = 9;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_43 = 43;
	public static final int ATTRS_25_FROM_16843039_TO_2130969694_INDEX_9 = 9;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_35 = 35;
	/**
	 * 16842766 opens this six-entry array and also ATTRS_8_FROM_16842766_TO_2130969713,
	 * ATTRS_17_FROM_16842766_TO_2130970003, ATTRS_41_FROM_16842766_TO_2130969979 and
	 * ATTRS_75_FROM_16842766_TO_2130969772, so position 0 of each of them names the same id.
	 */
	public static final int ATTRS_6_FROM_16842766_TO_2130969682_INDEX_0 = 0;
	public static final int ATTRS_11_FROM_16843015_TO_2130970005_INDEX_9 = 9;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_14 = 14;
	/**
	 * Position 0 of the 41-entry array is 16842766; position 2, held by
	 * ATTRS_41_FROM_16842766_TO_2130969979_INDEX_2, is 16842948.
	 */
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_0 = 0;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_44 = 44;
	public static final int ATTRS_25_FROM_16843039_TO_2130969694_INDEX_10 = 10;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_36 = 36;
	public static final int ATTRS_6_FROM_16842766_TO_2130969682_INDEX_1 = 1;
	public static final int ATTRS_11_FROM_16843015_TO_2130970005_INDEX_10 = 10;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_15 = 15;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_2 = 2;
	/**
	 * For a one-entry array FROM and TO are the same id and 0 is the only valid position.
	 */
	public static final int ATTRS_1_FROM_2130970035_TO_2130970035_INDEX_0 = 0;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_45 = 45;
	public static final int ATTRS_25_FROM_16843039_TO_2130969694_INDEX_11 = 11;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_37 = 37;
	public static final int ATTRS_6_FROM_16842766_TO_2130969682_INDEX_2 = 2;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_16 = 16;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_3 = 3;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_46 = 46;
	public static final int ATTRS_25_FROM_16843039_TO_2130969694_INDEX_12 = 12;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_39 = 39;
	/**
	 * ATTRS_2_FROM_2130968681_TO_2130968682 and ATTRS_1_FROM_2130968681_TO_2130968681 both start
	 * with 2130968681, so position 0 reads the same id in each, but position 1 exists only in the
	 * two-entry one.
	 */
	public static final int ATTRS_2_FROM_2130968681_TO_2130968682_INDEX_0 = 0;
	public static final int ATTRS_6_FROM_16842766_TO_2130969682_INDEX_3 = 3;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_17 = 17;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_4 = 4;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_47 = 47;
	public static final int ATTRS_25_FROM_16843039_TO_2130969694_INDEX_13 = 13;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_40 = 40;
	public static final int ATTRS_2_FROM_2130968681_TO_2130968682_INDEX_1 = 1;
	public static final int ATTRS_6_FROM_16842766_TO_2130969682_INDEX_4 = 4;
	/**
	 * Position 3 of ATTRS_5_FROM_2130969002_TO_2130969303 is 2130969007; the array goes
	 * 2130969002, 2130969004, 2130969005, 2130969007, 2130969303.
	 */
	public static final int ATTRS_5_FROM_2130969002_TO_2130969303_INDEX_0 = 0;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_18 = 18;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_5 = 5;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_48 = 48;
	public static final int ATTRS_25_FROM_16843039_TO_2130969694_INDEX_14 = 14;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_41 = 41;
	public static final int ATTRS_6_FROM_16842766_TO_2130969682_INDEX_5 = 5;
	public static final int ATTRS_5_FROM_2130969002_TO_2130969303_INDEX_1 = 1;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_19 = 19;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_6 = 6;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_49 = 49;
	public static final int ATTRS_25_FROM_16843039_TO_2130969694_INDEX_15 = 15;
	public static final int ATTRS_5_FROM_2130969002_TO_2130969303_INDEX_2 = 2;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_20 = 20;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_7 = 7;
	public static final int ATTRS_1_FROM_2130969879_TO_2130969879_INDEX_0 = 0;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_50 = 50;
	public static final int ATTRS_25_FROM_16843039_TO_2130969694_INDEX_16 = 16;
	public static final int ATTRS_1_FROM_2130968681_TO_2130968681_INDEX_0 = 0;
	/**
	 * The eight-entry array from 16842766 reads 16842766, 16843027, 2130968771, 2130969253,
	 * 2130969668, 2130969671, 2130969682, 2130969713; its constants pick positions 0, 2, 4 and 7,
	 * that is 16842766, 2130968771, 2130969668 and 2130969713.
	 */
	public static final int ATTRS_8_FROM_16842766_TO_2130969713_INDEX_0 = 0;
	public static final int ATTRS_5_FROM_2130969002_TO_2130969303_INDEX_3 = 3;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_21 = 21;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_8 = 8;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_51 = 51;
	public static final int ATTRS_25_FROM_16843039_TO_2130969694_INDEX_17 = 17;
	public static final int ATTRS_8_FROM_16842766_TO_2130969713_INDEX_2 = 2;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_22 = 22;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_9 = 9;
	/**
	 * The 75-entry array starts with seven smaller ids at positions 0 to 6, 16842766 through
	 * 16843098; from position 7 on, every entry is 2130968708 or larger.
	 */
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_0 = 0;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_52 = 52;
	public static final int ATTRS_25_FROM_16843039_TO_2130969694_INDEX_18 = 18;
	/**
	 * The name gives 2130968813 and 2130968816 as bounds, yet the array holds just those two, so
	 * the span in a name does not mean the ids between are present; 2130968814 and 2130968815 sit
	 * in other arrays instead.
	 */
	public static final int ATTRS_2_FROM_2130968813_TO_2130968816_INDEX_0 = 0;
	public static final int ATTRS_8_FROM_16842766_TO_2130969713_INDEX_4 = 4;
	/**
	 * Both ids of this pair also sit in ATTRS_11_FROM_16843015_TO_2130970005, at positions 5 and
	 * 10, while here they are at 0 and 1.
	 */
	public static final int ATTRS_2_FROM_2130968736_TO_2130970005_INDEX_0 = 0;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_23 = 23;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_10 = 10;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_1 = 1;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_53 = 53;
	public static final int ATTRS_25_FROM_16843039_TO_2130969694_INDEX_19 = 19;
	public static final int ATTRS_2_FROM_2130968813_TO_2130968816_INDEX_1 = 1;
	public static final int ATTRS_8_FROM_16842766_TO_2130969713_INDEX_7 = 7;
	public static final int ATTRS_2_FROM_2130968736_TO_2130970005_INDEX_1 = 1;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_24 = 24;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_11 = 11;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_2 = 2;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_54 = 54;
	public static final int ATTRS_25_FROM_16843039_TO_2130969694_INDEX_20 = 20;
	/**
	 * ATTRS_3_FROM_16843017_TO_2130969177 holds 16843017, 16843264 and 2130969177 at positions 0,
	 * 1 and 2, each with its own constant.
	 */
	public static final int ATTRS_3_FROM_16843017_TO_2130969177_INDEX_0 = 0;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_25 = 25;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_12 = 12;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_3 = 3;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_55 = 55;
	public static final int ATTRS_25_FROM_16843039_TO_2130969694_INDEX_21 = 21;
	/**
	 * Position 1 of ATTRS_3_FROM_2130968814_TO_2130969669 is 2130969450, which is also the only
	 * entry of ATTRS_1_FROM_2130969450_TO_2130969450, at position 0 there.
	 */
	public static final int ATTRS_3_FROM_2130968814_TO_2130969669_INDEX_0 = 0;
	public static final int ATTRS_3_FROM_16843017_TO_2130969177_INDEX_1 = 1;
	/**
	 * In the 11-entry array from 16843277, position 1 is 2130968657, an id that recurs in many
	 * arrays here at other positions, for example 3 in the 25-entry array and 7 in
	 * ATTRS_24_FROM_16842964_TO_2130969941.
	 */
	public static final int ATTRS_11_FROM_16843277_TO_2130970048_INDEX_1 = 1;
	/**
	 * The pair 2130969671, 2130969682 appears as neighbours in many arrays, for example at
	 * positions 6 and 7 of ATTRS_8_FROM_16843039_TO_2130969682, 37 and 38 of the 42-entry array,
	 * and 63 and 64 of the 75-entry array; this two-entry array holds only that pair.
	 */
	public static final int ATTRS_2_FROM_2130969671_TO_2130969682_INDEX_0 = 0;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_26 = 26;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_13 = 13;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_4 = 4;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_56 = 56;
	public static final int ATTRS_25_FROM_16843039_TO_2130969694_INDEX_22 = 22;
	public static final int ATTRS_3_FROM_2130968814_TO_2130969669_INDEX_1 = 1;
	public static final int ATTRS_3_FROM_16843017_TO_2130969177_INDEX_2 = 2;
	public static final int ATTRS_11_FROM_16843277_TO_2130970048_INDEX_2 = 2;
	public static final int ATTRS_2_FROM_2130969671_TO_2130969682_INDEX_1 = 1;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_27 = 27;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_14 = 14;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_5 = 5;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_57 = 57;
	public static final int ATTRS_25_FROM_16843039_TO_2130969694_INDEX_24 = 24;
	public static final int ATTRS_3_FROM_2130968814_TO_2130969669_INDEX_2 = 2;
	public static final int ATTRS_11_FROM_16843277_TO_2130970048_INDEX_3 = 3;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_28 = 28;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_15 = 15;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_6 = 6;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_58 = 58;
	public static final int ATTRS_11_FROM_16843277_TO_2130970048_INDEX_4 = 4;
	/**
	 * ATTRS_2_FROM_2130968984_TO_2130969754 has 2130968984 at position 0 and 2130969754 at
	 * position 1.
	 */
	public static final int ATTRS_2_FROM_2130968984_TO_2130969754_INDEX_0 = 0;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_29 = 29;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_16 = 16;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_7 = 7;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_59 = 59;
	/**
	 * The eleven ids 2130968753 to 2130968763 run without a gap, so in this array position k holds
	 * 2130968753 + k; position 0 gives 2130968753 and position 10 gives 2130968763.
	 */
	public static final int ATTRS_11_FROM_2130968753_TO_2130968763_INDEX_0 = 0;
	/**
	 * Every position 0 to 32 of the 33-entry array has a constant. The first six entries run
	 * 2130968829 to 2130968834, so the index-6 constant jumps to 2130968947 and the index-7
	 * constant to 2130969078.
	 */
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_0 = 0;
	public static final int ATTRS_11_FROM_16843277_TO_2130970048_INDEX_5 = 5;
	public static final int ATTRS_2_FROM_2130968984_TO_2130969754_INDEX_1 = 1;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_32 = 32;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_17 = 17;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_8 = 8;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_60 = 60;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_1 = 1;
	public static final int ATTRS_11_FROM_16843277_TO_2130970048_INDEX_7 = 7;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_33 = 33;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_18 = 18;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_9 = 9;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_61 = 61;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_0 = 0;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_2 = 2;
	public static final int ATTRS_11_FROM_16843277_TO_2130970048_INDEX_8 = 8;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_34 = 34;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_19 = 19;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_10 = 10;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_62 = 62;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_1 = 1;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_3 = 3;
	public static final int ATTRS_11_FROM_16843277_TO_2130970048_INDEX_9 = 9;
	/**
	 * ATTRS_5_FROM_16843958_TO_2130969385 has three smaller ids at positions 0 to 2, 16843958,
	 * 16844144 and 16844159, then 2130969167 and 2130969385 at 3 and 4.
	 */
	public static final int ATTRS_5_FROM_16843958_TO_2130969385_INDEX_0 = 0;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_35 = 35;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_20 = 20;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_11 = 11;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_65 = 65;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_3 = 3;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_4 = 4;
	/**
	 * ATTRS_7_FROM_16843296_TO_2130969710 has constants for all positions 0 to 6; positions 3 to 6
	 * hold the consecutive ids 2130969707 to 2130969710.
	 */
	public static final int ATTRS_7_FROM_16843296_TO_2130969710_INDEX_0 = 0;
	public static final int ATTRS_11_FROM_16843277_TO_2130970048_INDEX_10 = 10;
	public static final int ATTRS_5_FROM_16843958_TO_2130969385_INDEX_1 = 1;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_36 = 36;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_21 = 21;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_12 = 12;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_66 = 66;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_4 = 4;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_5 = 5;
	public static final int ATTRS_7_FROM_16843296_TO_2130969710_INDEX_1 = 1;
	public static final int ATTRS_5_FROM_16843958_TO_2130969385_INDEX_2 = 2;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_37 = 37;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_22 = 22;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_13 = 13;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_67 = 67;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_5 = 5;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_6 = 6;
	public static final int ATTRS_7_FROM_16843296_TO_2130969710_INDEX_2 = 2;
	/**
	 * The first four ids of ATTRS_10_FROM_16843191_TO_2130969289, 16843191 to 16843194, also fill
	 * positions 2 to 5 of ATTRS_24_FROM_16842964_TO_2130969941, so the same id is at index 0 here
	 * and index 2 there.
	 */
	public static final int ATTRS_10_FROM_16843191_TO_2130969289_INDEX_0 = 0;
	public static final int ATTRS_5_FROM_16843958_TO_2130969385_INDEX_3 = 3;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_23 = 23;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_14 = 14;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_68 = 68;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_6 = 6;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_7 = 7;
	public static final int ATTRS_7_FROM_16843296_TO_2130969710_INDEX_3 = 3;
	public static final int ATTRS_10_FROM_16843191_TO_2130969289_INDEX_1 = 1;
	public static final int ATTRS_5_FROM_16843958_TO_2130969385_INDEX_4 = 4;
	public static final int ATTRS_1_FROM_2130969450_TO_2130969450_INDEX_0 = 0;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_24 = 24;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_15 = 15;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_69 = 69;
	/**
	 * ATTRS_9_FROM_16842964_TO_2130969752 has constants for all nine positions; its position 0,
	 * 16842964, is also position 0 of ATTRS_24_FROM_16842964_TO_2130969941 and position 1 of the
	 * 38-entry array.
	 */
	public static final int ATTRS_9_FROM_16842964_TO_2130969752_INDEX_0 = 0;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_7 = 7;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_8 = 8;
	public static final int ATTRS_7_FROM_16843296_TO_2130969710_INDEX_4 = 4;
	public static final int ATTRS_10_FROM_16843191_TO_2130969289_INDEX_2 = 2;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_25 = 25;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_16 = 16;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_70 = 70;
	public static final int ATTRS_9_FROM_16842964_TO_2130969752_INDEX_1 = 1;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_8 = 8;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_9 = 9;
	public static final int ATTRS_7_FROM_16843296_TO_2130969710_INDEX_5 = 5;
	public static final int ATTRS_10_FROM_16843191_TO_2130969289_INDEX_3 = 3;
	/**
	 * 16842804 opens ATTRS_3_FROM_16842804_TO_2130969385, and five other arrays start with it too,
	 * so its index-0 constants all read the same id.
	 */
	public static final int ATTRS_3_FROM_16842804_TO_2130969385_INDEX_0 = 0;
	/**
	 * ATTRS_2_FROM_2130969494_TO_2130970007 holds only 2130969494 and 2130970007, at positions 0
	 * and 1.
	 */
	public static final int ATTRS_2_FROM_2130969494_TO_2130970007_INDEX_0 = 0;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_26 = 26;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_17 = 17;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_71 = 71;
	public static final int ATTRS_9_FROM_16842964_TO_2130969752_INDEX_2 = 2;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_9 = 9;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_10 = 10;
	public static final int ATTRS_7_FROM_16843296_TO_2130969710_INDEX_6 = 6;
	public static final int ATTRS_10_FROM_16843191_TO_2130969289_INDEX_4 = 4;
	public static final int ATTRS_3_FROM_16842804_TO_2130969385_INDEX_1 = 1;
	public static final int ATTRS_2_FROM_2130969494_TO_2130970007_INDEX_1 = 1;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_27 = 27;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_18 = 18;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_72 = 72;
	public static final int ATTRS_9_FROM_16842964_TO_2130969752_INDEX_3 = 3;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_10 = 10;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_11 = 11;
	public static final int ATTRS_10_FROM_16843191_TO_2130969289_INDEX_5 = 5;
	public static final int ATTRS_3_FROM_16842804_TO_2130969385_INDEX_2 = 2;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_28 = 28;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_19 = 19;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_73 = 73;
	public static final int ATTRS_9_FROM_16842964_TO_2130969752_INDEX_4 = 4;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_11 = 11;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_12 = 12;
	public static final int ATTRS_24_FROM_16842964_TO_2130969941_INDEX_0 = 0;
	public static final int ATTRS_10_FROM_16843191_TO_2130969289_INDEX_6 = 6;
	public static final int ATTRS_1_FROM_2130969254_TO_2130969254_INDEX_0 = 0;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_29 = 29;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_20 = 20;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_74 = 74;
	public static final int ATTRS_9_FROM_16842964_TO_2130969752_INDEX_5 = 5;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_12 = 12;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_13 = 13;
	public static final int ATTRS_24_FROM_16842964_TO_2130969941_INDEX_1 = 1;
	public static final int ATTRS_10_FROM_16843191_TO_2130969289_INDEX_7 = 7;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_30 = 30;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_21 = 21;
	public static final int ATTRS_9_FROM_16842964_TO_2130969752_INDEX_6 = 6;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_13 = 13;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_14 = 14;
	public static final int ATTRS_24_FROM_16842964_TO_2130969941_INDEX_2 = 2;
	public static final int ATTRS_10_FROM_16843191_TO_2130969289_INDEX_8 = 8;
	/**
	 * ATTRS_5_FROM_2130969408_TO_2130969925 reads 2130969408, 2130969410, 2130969559, 2130969765,
	 * 2130969925, and its constants cover all five positions.
	 */
	public static final int ATTRS_5_FROM_2130969408_TO_2130969925_INDEX_0 = 0;
	public static final int ATTRS_1_FROM_2130968689_TO_2130968689_INDEX_0 = 0;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_31 = 31;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_22 = 22;
	/**
	 * This array starts with the same 16842804 as ATTRS_3_FROM_16842804_TO_2130969385 and has the
	 * same length, so only the TO part keeps the two names apart; position 1 here is 2130969053,
	 * there 16844159.
	 */
	public static final int ATTRS_3_FROM_16842804_TO_2130969054_INDEX_0 = 0;
	public static final int ATTRS_9_FROM_16842964_TO_2130969752_INDEX_7 = 7;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_14 = 14;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_15 = 15;
	public static final int ATTRS_24_FROM_16842964_TO_2130969941_INDEX_3 = 3;
	public static final int ATTRS_10_FROM_16843191_TO_2130969289_INDEX_9 = 9;
	public static final int ATTRS_5_FROM_2130969408_TO_2130969925_INDEX_1 = 1;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_32 = 32;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_23 = 23;
	public static final int ATTRS_3_FROM_16842804_TO_2130969054_INDEX_1 = 1;
	public static final int ATTRS_9_FROM_16842964_TO_2130969752_INDEX_8 = 8;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_15 = 15;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_16 = 16;
	public static final int ATTRS_24_FROM_16842964_TO_2130969941_INDEX_4 = 4;
	public static final int ATTRS_5_FROM_2130969408_TO_2130969925_INDEX_2 = 2;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_33 = 33;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_24 = 24;
	public static final int ATTRS_3_FROM_16842804_TO_2130969054_INDEX_2 = 2;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_16 = 16;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_17 = 17;
	public static final int ATTRS_24_FROM_16842964_TO_2130969941_INDEX_5 = 5;
	/**
	 * In ATTRS_13_FROM_16843237_TO_2130969756, positions 11 and 12 hold 2130969755 and 2130969756,
	 * the same pair that ends ATTRS_11_FROM_2130968940_TO_2130969756 at positions 9 and 10.
	 */
	public static final int ATTRS_13_FROM_16843237_TO_2130969756_INDEX_0 = 0;
	public static final int ATTRS_5_FROM_2130969408_TO_2130969925_INDEX_3 = 3;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_34 = 34;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_25 = 25;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_17 = 17;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_18 = 18;
	public static final int ATTRS_24_FROM_16842964_TO_2130969941_INDEX_6 = 6;
	public static final int ATTRS_13_FROM_16843237_TO_2130969756_INDEX_1 = 1;
	public static final int ATTRS_5_FROM_2130969408_TO_2130969925_INDEX_4 = 4;
	/**
	 * ATTRS_10_FROM_2130968952_TO_2130968962 runs 2130968952 to 2130968956 and then 2130968958 to
	 * 2130968962, skipping 2130968957; so position k is 2130968952 + k only up to k = 4, and the
	 * index-5 constant reads 2130968958. The skipped id sits at position 9 of
	 * ATTRS_24_FROM_16842964_TO_2130969941.
	 */
	public static final int ATTRS_10_FROM_2130968952_TO_2130968962_INDEX_0 = 0;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_35 = 35;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_26 = 26;
	/**
	 * ATTRS_9_FROM_16842804_TO_2130969699 has seven smaller ids at positions 0 to 6, then
	 * 2130968657 and 2130969699 at 7 and 8.
	 */
	public static final int ATTRS_9_FROM_16842804_TO_2130969699_INDEX_0 = 0;
	/**
	 * ATTRS_3_FROM_2130969377_TO_2130969379 is three consecutive ids, so positions 0, 1 and 2 read
	 * 2130969377, 2130969378 and 2130969379.
	 */
	public static final int ATTRS_3_FROM_2130969377_TO_2130969379_INDEX_0 = 0;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_18 = 18;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_19 = 19;
	public static final int ATTRS_24_FROM_16842964_TO_2130969941_INDEX_7 = 7;
	public static final int ATTRS_13_FROM_16843237_TO_2130969756_INDEX_2 = 2;
	public static final int ATTRS_10_FROM_2130968952_TO_2130968962_INDEX_1 = 1;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_36 = 36;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_27 = 27;
	public static final int ATTRS_9_FROM_16842804_TO_2130969699_INDEX_1 = 1;
	public static final int ATTRS_3_FROM_2130969377_TO_2130969379_INDEX_1 = 1;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_19 = 19;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_20 = 20;
	public static final int ATTRS_24_FROM_16842964_TO_2130969941_INDEX_8 = 8;
	public static final int ATTRS_13_FROM_16843237_TO_2130969756_INDEX_3 = 3;
	public static final int ATTRS_10_FROM_2130968952_TO_2130968962_INDEX_2 = 2;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_37 = 37;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_28 = 28;
	public static final int ATTRS_9_FROM_16842804_TO_2130969699_INDEX_2 = 2;
	public static final int ATTRS_3_FROM_2130969377_TO_2130969379_INDEX_2 = 2;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_20 = 20;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_21 = 21;
	public static final int ATTRS_24_FROM_16842964_TO_2130969941_INDEX_9 = 9;
	public static final int ATTRS_13_FROM_16843237_TO_2130969756_INDEX_4 = 4;
	public static final int ATTRS_10_FROM_2130968952_TO_2130968962_INDEX_3 = 3;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_38 = 38;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_29 = 29;
	public static final int ATTRS_9_FROM_16842804_TO_2130969699_INDEX_3 = 3;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_21 = 21;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_22 = 22;
	public static final int ATTRS_24_FROM_16842964_TO_2130969941_INDEX_10 = 10;
	public static final int ATTRS_13_FROM_16843237_TO_2130969756_INDEX_5 = 5;
	public static final int ATTRS_10_FROM_2130968952_TO_2130968962_INDEX_4 = 4;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_39 = 39;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_30 = 30;
	public static final int ATTRS_9_FROM_16842804_TO_2130969699_INDEX_4 = 4;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_22 = 22;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_23 = 23;
	public static final int ATTRS_24_FROM_16842964_TO_2130969941_INDEX_11 = 11;
	public static final int ATTRS_13_FROM_16843237_TO_2130969756_INDEX_6 = 6;
	/**
	 * Position 1 of the 38-entry array is 16842964; positions 0 to 3 hold its four smaller ids,
	 * and position 4, 2130968701, starts the larger ones.
	 */
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_1 = 1;
	public static final int ATTRS_10_FROM_2130968952_TO_2130968962_INDEX_5 = 5;
	public static final int ATTRS_41_FROM_16842766_TO_2130969979_INDEX_40 = 40;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_31 = 31;
	public static final int ATTRS_9_FROM_16842804_TO_2130969699_INDEX_5 = 5;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_23 = 23;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_24 = 24;
	public static final int ATTRS_24_FROM_16842964_TO_2130969941_INDEX_12 = 12;
	public static final int ATTRS_13_FROM_16843237_TO_2130969756_INDEX_7 = 7;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_2 = 2;
	public static final int ATTRS_10_FROM_2130968952_TO_2130968962_INDEX_6 = 6;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_32 = 32;
	public static final int ATTRS_9_FROM_16842804_TO_2130969699_INDEX_6 = 6;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_24 = 24;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_25 = 25;
	public static final int ATTRS_24_FROM_16842964_TO_2130969941_INDEX_13 = 13;
	public static final int ATTRS_13_FROM_16843237_TO_2130969756_INDEX_11 = 11;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_3 = 3;
	public static final int ATTRS_10_FROM_2130968952_TO_2130968962_INDEX_7 = 7;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_33 = 33;
	public static final int ATTRS_9_FROM_16842804_TO_2130969699_INDEX_7 = 7;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_25 = 25;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_26 = 26;
	public static final int ATTRS_24_FROM_16842964_TO_2130969941_INDEX_14 = 14;
	public static final int ATTRS_13_FROM_16843237_TO_2130969756_INDEX_12 = 12;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_4 = 4;
	public static final int ATTRS_10_FROM_2130968952_TO_2130968962_INDEX_8 = 8;
	/**
	 * Position 0 of ATTRS_10_FROM_16843039_TO_2130969682 is 16843039, which also opens
	 * ATTRS_8_FROM_16843039_TO_2130969682 and ATTRS_25_FROM_16843039_TO_2130969694; from position
	 * 1 on, this array differs from both (2130968612 here, 16843040 in the other two).
	 */
	public static final int ATTRS_10_FROM_16843039_TO_2130969682_INDEX_0 = 0;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_34 = 34;
	public static final int ATTRS_9_FROM_16842804_TO_2130969699_INDEX_8 = 8;
	public static final int ATTRS_25_FROM_16843039_TO_2130969694_INDEX_0 = 0;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_26 = 26;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_27 = 27;
	public static final int ATTRS_24_FROM_16842964_TO_2130969941_INDEX_15 = 15;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_5 = 5;
	public static final int ATTRS_10_FROM_2130968952_TO_2130968962_INDEX_9 = 9;
	public static final int ATTRS_10_FROM_16843039_TO_2130969682_INDEX_1 = 1;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_35 = 35;
	public static final int ATTRS_25_FROM_16843039_TO_2130969694_INDEX_1 = 1;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_27 = 27;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_28 = 28;
	public static final int ATTRS_24_FROM_16842964_TO_2130969941_INDEX_16 = 16;
	/**
	 * The index-0 constant of ATTRS_11_FROM_16843015_TO_2130970005 gives 16843015, the only id in
	 * that array below 2130968725.
	 */
	public static final int ATTRS_11_FROM_16843015_TO_2130970005_INDEX_0 = 0;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_6 = 6;
	public static final int ATTRS_10_FROM_16843039_TO_2130969682_INDEX_2 = 2;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_36 = 36;
	public static final int ATTRS_25_FROM_16843039_TO_2130969694_INDEX_2 = 2;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_28 = 28;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_29 = 29;
	public static final int ATTRS_24_FROM_16842964_TO_2130969941_INDEX_17 = 17;
	public static final int ATTRS_11_FROM_16843015_TO_2130970005_INDEX_1 = 1;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_7 = 7;
	public static final int ATTRS_10_FROM_16843039_TO_2130969682_INDEX_3 = 3;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_37 = 37;
	public static final int ATTRS_25_FROM_16843039_TO_2130969694_INDEX_3 = 3;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_29 = 29;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_30 = 30;
	public static final int ATTRS_24_FROM_16842964_TO_2130969941_INDEX_18 = 18;
	public static final int ATTRS_11_FROM_16843015_TO_2130970005_INDEX_2 = 2;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_8 = 8;
	/**
	 * Position 2 of ATTRS_8_FROM_16843039_TO_2130969682 is 16843840, its last smaller id before
	 * 2130968657 at position 3.
	 */
	public static final int ATTRS_8_FROM_16843039_TO_2130969682_INDEX_2 = 2;
	public static final int ATTRS_10_FROM_16843039_TO_2130969682_INDEX_4 = 4;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_38 = 38;
	public static final int ATTRS_25_FROM_16843039_TO_2130969694_INDEX_4 = 4;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_30 = 30;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_31 = 31;
	public static final int ATTRS_24_FROM_16842964_TO_2130969941_INDEX_19 = 19;
	public static final int ATTRS_11_FROM_16843015_TO_2130970005_INDEX_3 = 3;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_9 = 9;
	public static final int ATTRS_8_FROM_16843039_TO_2130969682_INDEX_3 = 3;
	public static final int ATTRS_10_FROM_16843039_TO_2130969682_INDEX_5 = 5;
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_39 = 39;
	public static final int ATTRS_25_FROM_16843039_TO_2130969694_INDEX_5 = 5;
	public static final int ATTRS_42_FROM_16842804_TO_2130969889_INDEX_31 = 31;
	public static final int ATTRS_33_FROM_2130968829_TO_2130969944_INDEX_32 = 32;
	/**
	 * Position 21 of the 24-entry array from 16842964 is 2130969755, just before 2130969756 at 22
	 * and 2130969941 at 23.
	 */
	public static final int ATTRS_24_FROM_16842964_TO_2130969941_INDEX_21 = 21;
	public static final int ATTRS_11_FROM_16843015_TO_2130970005_INDEX_4 = 4;
	public static final int ATTRS_38_FROM_16842931_TO_2130969952_INDEX_10 = 10;
	public static final int ATTRS_8_FROM_16843039_TO_2130969682_INDEX_4 = 4;
	public static final int ATTRS_10_FROM_16843039_TO_2130969682_INDEX_6 = 6;
	/**
	 * Positions 34 to 41 of the 75-entry array hold 2130969057 to 2130969062 and then 2130969064
	 * and 2130969065, so position 40 gives 2130969064.
	 */
	public static final int ATTRS_75_FROM_16842766_TO_2130969772_INDEX_40 = 40;
	/**
	 * Arrays are built in the class's static initializer in declaration order; none refers to
	 * another, so moving declarations changes nothing. These nine ids each have a constant,
	 * ATTRS_9_FROM_16842964_TO_2130969752_INDEX_0 to _INDEX_8, and positions 5 to 7 hold the
	 * consecutive ids 2130969381 to 2130969383.
	 */
	public static final int[] ATTRS_9_FROM_16842964_TO_2130969752 = new int[] {
		16842964, 
		16843919, 
		16844096, 
		2130969038, 
		2130969067, 
		2130969381, 
		2130969382, 
		2130969383, 
		2130969752, 
	};
	/**
	 * Four ids, 2130969743, 2130969744, 2130969748 and 2130969749; the skipped 2130969746 and
	 * 2130969747 form ATTRS_2_FROM_2130969746_TO_2130969747, and 2130969745 sits at position 10 of
	 * ATTRS_13_FROM_16843237_TO_2130969756.
	 */
	public static final int[] ATTRS_4_FROM_2130969743_TO_2130969749 = new int[] {
		2130969743, 
		2130969744, 
		2130969748, 
		2130969749, 
	};
	/**
	 * A constant records a position, not an id, so changing the order or count of this array means
	 * updating ATTRS_3_FROM_2130969377_TO_2130969379_INDEX_0 to _INDEX_2 in step; after an
	 * insertion at the front, INDEX_0 would read the new id. The same rule holds for every array
	 * in the class.
	 */
	public static final int[] ATTRS_3_FROM_2130969377_TO_2130969379 = new int[] {
		2130969377, 
		2130969378, 
		2130969379, 
	};
	/**
	 * Twenty-eight ids: nineteen from 2130968637 to 2130968676 at positions 0 to 18, then nine
	 * larger ones, from 2130969219 at 19 to 2130970009 at 27.
	 */
	public static final int[] ATTRS_28_FROM_2130968637_TO_2130970009 = new int[] {
		2130968637, 
		2130968649, 
		2130968659, 
		2130968660, 
		2130968661, 
		2130968662, 
		2130968663, 
		2130968664, 
		2130968666, 
		2130968667, 
		2130968668, 
		2130968669, 
		2130968670, 
		2130968671, 
		2130968672, 
		2130968673, 
		2130968674, 
		2130968675, 
		2130968676, 
		2130969219, 
		2130969220, 
		2130969301, 
		2130969478, 
		2130969482, 
		2130969566, 
		2130969568, 
		2130970008, 
		2130970009, 
	};
	/**
	 * Sixteen ids; only position 0, 16843065, is a smaller id, and positions 13 to 15 hold the
	 * consecutive 2130970032 to 2130970034.
	 */
	public static final int[] ATTRS_16_FROM_16843065_TO_2130970034 = new int[] {
		16843065, 
		2130969204, 
		2130969243, 
		2130969246, 
		2130969251, 
		2130969493, 
		2130969695, 
		2130969697, 
		2130969960, 
		2130969963, 
		2130969980, 
		2130970024, 
		2130970030, 
		2130970032, 
		2130970033, 
		2130970034, 
	};
	/**
	 * Seventeen ids with a consecutive run 2130969101 to 2130969107 at positions 3 to 9; position
	 * 1 is 2130968657 and position 2 is 2130969038, both of which recur in other arrays at other
	 * positions.
	 */
	public static final int[] ATTRS_17_FROM_2130968616_TO_2130969643 = new int[] {
		2130968616, 
		2130968657, 
		2130969038, 
		2130969101, 
		2130969102, 
		2130969103, 
		2130969104, 
		2130969105, 
		2130969106, 
		2130969107, 
		2130969208, 
		2130969489, 
		2130969559, 
		2130969580, 
		2130969582, 
		2130969583, 
		2130969643, 
	};
	/**
	 * Five ids, 16843072, 2130968906, 2130969264, 2130969671 and 2130969682; the last two are the
	 * same pair stored as ATTRS_2_FROM_2130969671_TO_2130969682.
	 */
	public static final int[] ATTRS_5_FROM_16843072_TO_2130969682 = new int[] {
		16843072, 
		2130968906, 
		2130969264, 
		2130969671, 
		2130969682, 
	};
	/**
	 * Twenty-five ids; positions 4 to 9 run 2130968683 to 2130968688, so position k equals
	 * 2130968679 + k only for k from 4 to 9, and position 10 skips to 2130968690. The skipped
	 * 2130968689 is the sole entry of ATTRS_1_FROM_2130968689_TO_2130968689.
	 */
	public static final int[] ATTRS_25_FROM_16843039_TO_2130969694 = new int[] {
		16843039, 
		16843040, 
		16843840, 
		2130968657, 
		2130968683, 
		2130968684, 
		2130968685, 
		2130968686, 
		2130968687, 
		2130968688, 
		2130968690, 
		2130968691, 
		2130968692, 
		2130968693, 
		2130969181, 
		2130969416, 
		2130969417, 
		2130969418, 
		2130969580, 
		2130969582, 
		2130969583, 
		2130969587, 
		2130969671, 
		2130969682, 
		2130969694, 
	};
	/**
	 * Here TO minus FROM plus one, 2130968763 − 2130968753 + 1 = 11, equals the length, which in
	 * an ascending array without repeats means no id in the span is left out.
	 */
	public static final int[] ATTRS_11_FROM_2130968753_TO_2130968763 = new int[] {
		2130968753, 
		2130968754, 
		2130968755, 
		2130968756, 
		2130968757, 
		2130968758, 
		2130968759, 
		2130968760, 
		2130968761, 
		2130968762, 
		2130968763, 
	};
	/**
	 * Forty-two ids: positions 0 to 6 are the smaller ones, 7 to 31 run from 2130968773 to
	 * 2130968823 with gaps, and 32 to 41 from 2130969055 to 2130969889; 2130969671 and 2130969682
	 * are at 37 and 38.
	 */
	public static final int[] ATTRS_42_FROM_16842804_TO_2130969889 = new int[] {
		16842804, 
		16842901, 
		16842904, 
		16842923, 
		16843039, 
		16843087, 
		16843237, 
		2130968773, 
		2130968774, 
		2130968778, 
		2130968779, 
		2130968782, 
		2130968783, 
		2130968784, 
		2130968786, 
		2130968787, 
		2130968788, 
		2130968789, 
		2130968790, 
		2130968791, 
		2130968792, 
		2130968797, 
		2130968798, 
		2130968799, 
		2130968801, 
		2130968817, 
		2130968818, 
		2130968819, 
		2130968820, 
		2130968821, 
		2130968822, 
		2130968823, 
		2130969055, 
		2130969205, 
		2130969223, 
		2130969228, 
		2130969645, 
		2130969671, 
		2130969682, 
		2130969700, 
		2130969874, 
		2130969889, 
	};
	/**
	 * Seven ids; positions 1 to 3 hold 2130968793 to 2130968795 and positions 5 and 6 hold
	 * 2130969712 and 2130969713, the last of which also ends ATTRS_8_FROM_16842766_TO_2130969713
	 * at position 7.
	 */
	public static final int[] ATTRS_7_FROM_2130968772_TO_2130969713 = new int[] {
		2130968772, 
		2130968793, 
		2130968794, 
		2130968795, 
		2130969668, 
		2130969712, 
		2130969713, 
	};
	/**
	 * Five ids, all between 2130969242 and 2130969250 but not consecutive: 2130969242, 2130969245,
	 * 2130969247, 2130969249, 2130969250.
	 */
	public static final int[] ATTRS_5_FROM_2130969242_TO_2130969250 = new int[] {
		2130969242, 
		2130969245, 
		2130969247, 
		2130969249, 
		2130969250, 
	};
	public static final int[] ATTRS_2_FROM_2130968813_TO_2130968816 = new int[] {
		2130968813, 
		2130968816, 
	};
	/**
	 * Three ids: 2130968814 at position 0, 2130969450 at 1 and 2130969669 at 2.
	 */
	public static final int[] ATTRS_3_FROM_2130968814_TO_2130969669 = new int[] {
		2130968814, 
		2130969450, 
		2130969669, 
	};
	/**
	 * Thirty-three ids; positions 7 to 17 run 2130969078 to 2130969088 without a gap, so there
	 * position k is 2130969071 + k, and the index-17 constant gives 2130969088.
	 */
	public static final int[] ATTRS_33_FROM_2130968829_TO_2130969944 = new int[] {
		2130968829, 
		2130968830, 
		2130968831, 
		2130968832, 
		2130968833, 
		2130968834, 
		2130968947, 
		2130969078, 
		2130969079, 
		2130969080, 
		2130969081, 
		2130969082, 
		2130969083, 
		2130969084, 
		2130969085, 
		2130969086, 
		2130969087, 
		2130969088, 
		2130969100, 
		2130969175, 
		2130969481, 
		2130969652, 
		2130969654, 
		2130969753, 
		2130969764, 
		2130969766, 
		2130969924, 
		2130969926, 
		2130969927, 
		2130969934, 
		2130969936, 
		2130969939, 
		2130969944, 
	};
	/**
	 * Two consecutive ids, 2130969315 and 2130969316, reached through the two index constants of
	 * this name.
	 */
	public static final int[] ATTRS_2_FROM_2130969315_TO_2130969316 = new int[] {
		2130969315, 
		2130969316, 
	};
	/**
	 * These three ids, 2130968657, 2130969580 and 2130969587, also occur in
	 * ATTRS_25_FROM_16843039_TO_2130969694 at positions 3, 18 and 21, and the last two in
	 * ATTRS_9_FROM_2130969414_TO_2130969587 at 4 and 8.
	 */
	public static final int[] ATTRS_3_FROM_2130968657_TO_2130969587 = new int[] {
		2130968657, 
		2130969580, 
		2130969587, 
	};
	/**
	 * Seven ids: 2130968828, 2130969038, 2130969090, 2130969091, 2130969205, 2130969700 and
	 * 2130969704 at positions 0 to 6.
	 */
	public static final int[] ATTRS_7_FROM_2130968828_TO_2130969704 = new int[] {
		2130968828, 
		2130969038, 
		2130969090, 
		2130969091, 
		2130969205, 
		2130969700, 
		2130969704, 
	};
	/**
	 * Two consecutive ids, 2130968681 and 2130968682, read through the index constants of this
	 * name.
	 */
	public static final int[] ATTRS_2_FROM_2130968681_TO_2130968682 = new int[] {
		2130968681, 
		2130968682, 
	};
	/**
	 * Seventeen ids starting at 16842766; 2130969671 and 2130969682 are at positions 13 and 14,
	 * and the last, 2130970003, at 16.
	 */
	public static final int[] ATTRS_17_FROM_16842766_TO_2130970003 = new int[] {
		16842766, 
		2130968657, 
		2130968658, 
		2130968698, 
		2130969038, 
		2130969055, 
		2130969108, 
		2130969109, 
		2130969205, 
		2130969221, 
		2130969480, 
		2130969619, 
		2130969645, 
		2130969671, 
		2130969682, 
		2130969700, 
		2130970003, 
	};
	/**
	 * One id; it is the same as position 0 of ATTRS_2_FROM_2130968681_TO_2130968682.
	 */
	public static final int[] ATTRS_1_FROM_2130968681_TO_2130968681 = new int[] {
		2130968681, 
	};
	/**
	 * Positions 1 to 4, 2130969414, 2130969416, 2130969417 and 2130969418, repeat at positions 0
	 * to 3 of ATTRS_9_FROM_2130969414_TO_2130969587, so each of these ids sits one place later
	 * here than there.
	 */
	public static final int[] ATTRS_5_FROM_2130968657_TO_2130969418 = new int[] {
		2130968657, 
		2130969414, 
		2130969416, 
		2130969417, 
		2130969418, 
	};
	/**
	 * Two ids, 2130969216 and 2130969387.
	 */
	public static final int[] ATTRS_2_FROM_2130969216_TO_2130969387 = new int[] {
		2130969216, 
		2130969387, 
	};
	public static final int[] ATTRS_3_FROM_16843017_TO_2130969177 = new int[] {
		16843017, 
		16843264, 
		2130969177, 
	};
	/**
	 * Nine ids: 2130969414, 2130969416, 2130969417, 2130969418 (2130969415 is at position 10 of
	 * ATTRS_12_FROM_16843093_TO_2130969671 instead), then 2130969580, 2130969582, 2130969583,
	 * 2130969585 and 2130969587.
	 */
	public static final int[] ATTRS_9_FROM_2130969414_TO_2130969587 = new int[] {
		2130969414, 
		2130969416, 
		2130969417, 
		2130969418, 
		2130969580, 
		2130969582, 
		2130969583, 
		2130969585, 
		2130969587, 
	};
	/**
	 * Five ids: 2130969241, 2130969248, 2130969976, 2130969978, 2130969979; the last also ends
	 * ATTRS_41_FROM_16842766_TO_2130969979, at position 40.
	 */
	public static final int[] ATTRS_5_FROM_2130969241_TO_2130969979 = new int[] {
		2130969241, 
		2130969248, 
		2130969976, 
		2130969978, 
		2130969979, 
	};
	/**
	 * Five ids: 2130968914, 2130968915, 2130968930, 2130969246 and 2130969250.
	 */
	public static final int[] ATTRS_5_FROM_2130968914_TO_2130969250 = new int[] {
		2130968914, 
		2130968915, 
		2130968930, 
		2130969246, 
		2130969250, 
	};
	/**
	 * Five ids: 2130968650 to 2130968653 consecutively at positions 0 to 3, then 2130968657 at 4.
	 */
	public static final int[] ATTRS_5_FROM_2130968650_TO_2130968657 = new int[] {
		2130968650, 
		2130968651, 
		2130968652, 
		2130968653, 
		2130968657, 
	};
	/**
	 * Six consecutive ids, 2130969419 to 2130969424, so position k is 2130969419 + k.
	 */
	public static final int[] ATTRS_6_FROM_2130969419_TO_2130969424 = new int[] {
		2130969419, 
		2130969420, 
		2130969421, 
		2130969422, 
		2130969423, 
		2130969424, 
	};
	/**
	 * Seven ids: two smaller ones, 16843296 and 16843916, then 2130969030, then 2130969707 to
	 * 2130969710.
	 */
	public static final int[] ATTRS_7_FROM_16843296_TO_2130969710 = new int[] {
		16843296, 
		16843916, 
		2130969030, 
		2130969707, 
		2130969708, 
		2130969709, 
		2130969710, 
	};
	/**
	 * Twenty-four ids; positions 2 to 5 hold 16843191 to 16843194, and 2130969671 and 2130969682
	 * sit at 19 and 20.
	 */
	public static final int[] ATTRS_24_FROM_16842964_TO_2130969941 = new int[] {
		16842964, 
		16843014, 
		16843191, 
		16843192, 
		16843193, 
		16843194, 
		16843237, 
		2130968657, 
		2130968658, 
		2130968957, 
		2130969038, 
		2130969222, 
		2130969224, 
		2130969226, 
		2130969227, 
		2130969229, 
		2130969230, 
		2130969576, 
		2130969645, 
		2130969671, 
		2130969682, 
		2130969755, 
		2130969756, 
		2130969941, 
	};
	/**
	 * Six ids; this array shares positions 0, 1 and 3 (16842766, 16843027, 2130969253) with
	 * ATTRS_8_FROM_16842766_TO_2130969713, but 2130969671 is at 4 here and 5 there, so the
	 * constants of the two are not interchangeable.
	 */
	public static final int[] ATTRS_6_FROM_16842766_TO_2130969682 = new int[] {
		16842766, 
		16843027, 
		2130968733, 
		2130969253, 
		2130969671, 
		2130969682, 
	};
	/**
	 * Eight ids; its constants cover positions 0, 2, 4 and 7.
	 */
	public static final int[] ATTRS_8_FROM_16842766_TO_2130969713 = new int[] {
		16842766, 
		16843027, 
		2130968771, 
		2130969253, 
		2130969668, 
		2130969671, 
		2130969682, 
		2130969713, 
	};
	/**
	 * Eleven ids: 16843277, 2130968657, then 2130968985 to 2130968988 at positions 2 to 5,
	 * 2130969565, 2130969630, and 2130970046 to 2130970048 at 8 to 10.
	 */
	public static final int[] ATTRS_11_FROM_16843277_TO_2130970048 = new int[] {
		16843277, 
		2130968657, 
		2130968985, 
		2130968986, 
		2130968987, 
		2130968988, 
		2130969565, 
		2130969630, 
		2130970046, 
		2130970047, 
		2130970048, 
	};
	/**
	 * Ten ids; positions 0 to 3 run 16843191 to 16843194, positions 5 and 6 hold 2130969275 and
	 * 2130969276, 7 and 8 hold 2130969283 and 2130969284, and 9 holds 2130969289.
	 */
	public static final int[] ATTRS_10_FROM_16843191_TO_2130969289 = new int[] {
		16843191, 
		16843192, 
		16843193, 
		16843194, 
		2130969261, 
		2130969275, 
		2130969276, 
		2130969283, 
		2130969284, 
		2130969289, 
	};
	/**
	 * Thirteen ids; positions 2 to 6 are 2130968773 and 2130968775 to 2130968778, skipping
	 * 2130968774, which ATTRS_42_FROM_16842804_TO_2130969889 holds at position 8.
	 */
	public static final int[] ATTRS_13_FROM_16843237_TO_2130969756 = new int[] {
		16843237, 
		2130968748, 
		2130968773, 
		2130968775, 
		2130968776, 
		2130968777, 
		2130968778, 
		2130969645, 
		2130969671, 
		2130969682, 
		2130969745, 
		2130969755, 
		2130969756, 
	};
	/**
	 * Eleven ids; positions 1 to 4 hold 2130968725, 2130968727, 2130968729 and 2130968730, so they
	 * are not consecutive even though close together.
	 */
	public static final int[] ATTRS_11_FROM_16843015_TO_2130970005 = new int[] {
		16843015, 
		2130968725, 
		2130968727, 
		2130968729, 
		2130968730, 
		2130968736, 
		2130968764, 
		2130968780, 
		2130969056, 
		2130969063, 
		2130970005, 
	};
	/**
	 * Two consecutive ids, 2130969746 and 2130969747.
	 */
	public static final int[] ATTRS_2_FROM_2130969746_TO_2130969747 = new int[] {
		2130969746, 
		2130969747, 
	};
	public static final int[] ATTRS_5_FROM_2130969002_TO_2130969303 = new int[] {
		2130969002, 
		2130969004, 
		2130969005, 
		2130969007, 
		2130969303, 
	};
	public static final int[] ATTRS_2_FROM_2130968736_TO_2130970005 = new int[] {
		2130968736, 
		2130970005, 
	};
	/**
	 * Only 2130969671 and 2130969682, at positions 0 and 1.
	 */
	public static final int[] ATTRS_2_FROM_2130969671_TO_2130969682 = new int[] {
		2130969671, 
		2130969682, 
	};
	public static final int[] ATTRS_2_FROM_2130968984_TO_2130969754 = new int[] {
		2130968984, 
		2130969754, 
	};
	/**
	 * Seven ids in two runs: 2130969899 to 2130969902 at positions 0 to 3 and 2130969965 to
	 * 2130969967 at 4 to 6.
	 */
	public static final int[] ATTRS_7_FROM_2130969899_TO_2130969967 = new int[] {
		2130969899, 
		2130969900, 
		2130969901, 
		2130969902, 
		2130969965, 
		2130969966, 
		2130969967, 
	};
	/**
	 * Five ids; positions 2 and 4, 16844159 and 2130969385, are also positions 1 and 2 of
	 * ATTRS_3_FROM_16842804_TO_2130969385.
	 */
	public static final int[] ATTRS_5_FROM_16843958_TO_2130969385 = new int[] {
		16843958, 
		16844144, 
		16844159, 
		2130969167, 
		2130969385, 
	};
	/**
	 * Three ids: 16842804, 16844159 and 2130969385.
	 */
	public static final int[] ATTRS_3_FROM_16842804_TO_2130969385 = new int[] {
		16842804, 
		16844159, 
		2130969385, 
	};
	/**
	 * Three ids: 2130968657, 2130968815 and 2130969292.
	 */
	public static final int[] ATTRS_3_FROM_2130968657_TO_2130969292 = new int[] {
		2130968657, 
		2130968815, 
		2130969292, 
	};
	public static final int[] ATTRS_5_FROM_2130969408_TO_2130969925 = new int[] {
		2130969408, 
		2130969410, 
		2130969559, 
		2130969765, 
		2130969925, 
	};
	/**
	 * Twelve ids; positions 3 to 7 run 2130969068 to 2130969072, then 2130969075, 2130969089,
	 * 2130969415 and 2130969671 fill 8 to 11.
	 */
	public static final int[] ATTRS_12_FROM_16843093_TO_2130969671 = new int[] {
		16843093, 
		16843097, 
		16843173, 
		2130969068, 
		2130969069, 
		2130969070, 
		2130969071, 
		2130969072, 
		2130969075, 
		2130969089, 
		2130969415, 
		2130969671, 
	};
	/**
	 * Twenty-four ids, the same length as ATTRS_24_FROM_16842964_TO_2130969941 but with a
	 * different FROM, which keeps the names apart; 2130969289 is at position 18 here, position 9
	 * of ATTRS_10_FROM_16843191_TO_2130969289 and position 27 of the 38-entry array.
	 */
	public static final int[] ATTRS_24_FROM_2130968614_TO_2130969488 = new int[] {
		2130968614, 
		2130968657, 
		2130969038, 
		2130969217, 
		2130969218, 
		2130969225, 
		2130969259, 
		2130969260, 
		2130969262, 
		2130969265, 
		2130969267, 
		2130969268, 
		2130969272, 
		2130969273, 
		2130969274, 
		2130969286, 
		2130969287, 
		2130969288, 
		2130969289, 
		2130969296, 
		2130969297, 
		2130969300, 
		2130969486, 
		2130969488, 
	};
	/**
	 * Eighteen ids; 2130969580, 2130969585 and 2130969587 are at positions 11 to 13, and
	 * 2130969671 and 2130969682 at 15 and 16.
	 */
	public static final int[] ATTRS_18_FROM_2130968827_TO_2130969762 = new int[] {
		2130968827, 
		2130968939, 
		2130969067, 
		2130969074, 
		2130969076, 
		2130969077, 
		2130969197, 
		2130969198, 
		2130969270, 
		2130969282, 
		2130969490, 
		2130969580, 
		2130969585, 
		2130969587, 
		2130969655, 
		2130969671, 
		2130969682, 
		2130969762, 
	};
	/**
	 * Thirty-eight ids; positions 17 to 24 run 2130969274 to 2130969281 without a gap, so there
	 * position k is 2130969257 + k.
	 */
	public static final int[] ATTRS_38_FROM_16842931_TO_2130969952 = new int[] {
		16842931, 
		16842964, 
		16842973, 
		16843039, 
		2130968701, 
		2130969004, 
		2130969005, 
		2130969028, 
		2130969038, 
		2130969052, 
		2130969197, 
		2130969260, 
		2130969263, 
		2130969266, 
		2130969267, 
		2130969268, 
		2130969269, 
		2130969274, 
		2130969275, 
		2130969276, 
		2130969277, 
		2130969278, 
		2130969279, 
		2130969280, 
		2130969281, 
		2130969285, 
		2130969287, 
		2130969289, 
		2130969290, 
		2130969488, 
		2130969671, 
		2130969682, 
		2130969740, 
		2130969758, 
		2130969759, 
		2130969760, 
		2130969761, 
		2130969952, 
	};
	/**
	 * One id; it is also position 1 of ATTRS_3_FROM_2130968814_TO_2130969669.
	 */
	public static final int[] ATTRS_1_FROM_2130969450_TO_2130969450 = new int[] {
		2130969450, 
	};
	public static final int[] ATTRS_2_FROM_2130969494_TO_2130970007 = new int[] {
		2130969494, 
		2130970007, 
	};
	public static final int[] ATTRS_1_FROM_2130969254_TO_2130969254 = new int[] {
		2130969254, 
	};
	public static final int[] ATTRS_1_FROM_2130968689_TO_2130968689 = new int[] {
		2130968689, 
	};
	/**
	 * Seventeen ids, one of three arrays of that length; their FROM parts, 2130968616, 16842766
	 * and 16842804, keep the names apart. Positions 13 and 14 hold 2130969755 and 2130969756.
	 */
	public static final int[] ATTRS_17_FROM_16842804_TO_2130969923 = new int[] {
		16842804, 
		16843039, 
		16843087, 
		16843088, 
		2130968657, 
		2130968990, 
		2130968992, 
		2130969038, 
		2130969176, 
		2130969206, 
		2130969381, 
		2130969382, 
		2130969559, 
		2130969755, 
		2130969756, 
		2130969871, 
		2130969923, 
	};
	/**
	 * Twenty-nine ids: seven smaller ones at positions 0 to 6, then 2130968627 at 7 up to
	 * 2130970016 at 28.
	 */
	public static final int[] ATTRS_29_FROM_16842804_TO_2130970016 = new int[] {
		16842804, 
		16842970, 
		16843039, 
		16843087, 
		16843088, 
		16843296, 
		16843364, 
		2130968627, 
		2130968628, 
		2130968640, 
		2130968647, 
		2130968657, 
		2130968817, 
		2130968905, 
		2130968991, 
		2130969182, 
		2130969197, 
		2130969206, 
		2130969231, 
		2130969308, 
		2130969625, 
		2130969626, 
		2130969656, 
		2130969657, 
		2130969658, 
		2130969763, 
		2130969773, 
		2130970004, 
		2130970016, 
	};
	/**
	 * Ten ids, traced in the comment on this name's index-0 constant.
	 */
	public static final int[] ATTRS_10_FROM_2130968952_TO_2130968962 = new int[] {
		2130968952, 
		2130968953, 
		2130968954, 
		2130968955, 
		2130968956, 
		2130968958, 
		2130968959, 
		2130968960, 
		2130968961, 
		2130968962, 
	};
	/**
	 * Eleven ids: 2130968940 to 2130968946 consecutively at positions 0 to 6, then 2130969671,
	 * 2130969682, 2130969755 and 2130969756.
	 */
	public static final int[] ATTRS_11_FROM_2130968940_TO_2130969756 = new int[] {
		2130968940, 
		2130968941, 
		2130968942, 
		2130968943, 
		2130968944, 
		2130968945, 
		2130968946, 
		2130969671, 
		2130969682, 
		2130969755, 
		2130969756, 
	};
	public static final int[] ATTRS_8_FROM_16843039_TO_2130969682 = new int[] {
		16843039, 
		16843040, 
		16843840, 
		2130968657, 
		2130968683, 
		2130968951, 
		2130969671, 
		2130969682, 
	};
	/**
	 * Forty-one ids; positions 27 to 29 run 2130969960 to 2130969962, then 2130969964 at 30 and
	 * 2130969968 to 2130969975 at 31 to 38.
	 */
	public static final int[] ATTRS_41_FROM_16842766_TO_2130969979 = new int[] {
		16842766, 
		16842788, 
		16842948, 
		16843078, 
		16843486, 
		16843487, 
		2130968765, 
		2130969195, 
		2130969196, 
		2130969295, 
		2130969298, 
		2130969496, 
		2130969896, 
		2130969897, 
		2130969898, 
		2130969903, 
		2130969904, 
		2130969905, 
		2130969909, 
		2130969910, 
		2130969911, 
		2130969912, 
		2130969913, 
		2130969917, 
		2130969918, 
		2130969919, 
		2130969920, 
		2130969960, 
		2130969961, 
		2130969962, 
		2130969964, 
		2130969968, 
		2130969969, 
		2130969970, 
		2130969971, 
		2130969972, 
		2130969973, 
		2130969974, 
		2130969975, 
		2130969977, 
		2130969979, 
	};
	/**
	 * Three consecutive ids, 2130969716 to 2130969718.
	 */
	public static final int[] ATTRS_3_FROM_2130969716_TO_2130969718 = new int[] {
		2130969716, 
		2130969717, 
		2130969718, 
	};
	/**
	 * Ten ids; position 6 is 2130969038, which is also at position 8 of the 38-entry array and
	 * position 10 of ATTRS_24_FROM_16842964_TO_2130969941.
	 */
	public static final int[] ATTRS_10_FROM_16843039_TO_2130969682 = new int[] {
		16843039, 
		2130968612, 
		2130968630, 
		2130968654, 
		2130968657, 
		2130968658, 
		2130969038, 
		2130969476, 
		2130969671, 
		2130969682, 
	};
	/**
	 * One id, 2130970035, read through its index-0 constant.
	 */
	public static final int[] ATTRS_1_FROM_2130970035_TO_2130970035 = new int[] {
		2130970035, 
	};
	/**
	 * One id, 2130970005, which also ends ATTRS_11_FROM_16843015_TO_2130970005 and
	 * ATTRS_2_FROM_2130968736_TO_2130970005.
	 */
	public static final int[] ATTRS_1_FROM_2130970005_TO_2130970005 = new int[] {
		2130970005, 
	};
	/**
	 * Three ids, 16842754, 16842994 and 16843087; unlike every other array here, none of them is
	 * 2130000000 or more.
	 */
	public static final int[] ATTRS_3_FROM_16842754_TO_16843087 = new int[] {
		16842754, 
		16842994, 
		16843087, 
	};
	/**
	 * Twenty-seven ids; positions 0 to 21 run 2130969779 to 2130969800 without a gap, so there
	 * position k is 2130969779 + k, and 2130969802, 2130969803, 2130969805, 2130969806 and
	 * 2130969807 fill 22 to 26.
	 */
	public static final int[] ATTRS_27_FROM_2130969779_TO_2130969807 = new int[] {
		2130969779, 
		2130969780, 
		2130969781, 
		2130969782, 
		2130969783, 
		2130969784, 
		2130969785, 
		2130969786, 
		2130969787, 
		2130969788, 
		2130969789, 
		2130969790, 
		2130969791, 
		2130969792, 
		2130969793, 
		2130969794, 
		2130969795, 
		2130969796, 
		2130969797, 
		2130969798, 
		2130969799, 
		2130969800, 
		2130969802, 
		2130969803, 
		2130969805, 
		2130969806, 
		2130969807, 
	};
	/**
	 * One id, 2130969879.
	 */
	public static final int[] ATTRS_1_FROM_2130969879_TO_2130969879 = new int[] {
		2130969879, 
	};
	/**
	 * Seventy-five ids, the longest array here; position 7 starts a run of eleven ids, 2130968708
	 * to 2130968718, and positions 65 to 71 run 2130969733 to 2130969739.
	 */
	public static final int[] ATTRS_75_FROM_16842766_TO_2130969772 = new int[] {
		16842766, 
		16842906, 
		16843039, 
		16843071, 
		16843088, 
		16843095, 
		16843098, 
		2130968708, 
		2130968709, 
		2130968710, 
		2130968711, 
		2130968712, 
		2130968713, 
		2130968714, 
		2130968715, 
		2130968716, 
		2130968717, 
		2130968718, 
		2130968963, 
		2130968964, 
		2130968965, 
		2130968966, 
		2130968967, 
		2130968968, 
		2130968971, 
		2130968972, 
		2130969044, 
		2130969045, 
		2130969046, 
		2130969047, 
		2130969048, 
		2130969049, 
		2130969050, 
		2130969051, 
		2130969057, 
		2130969058, 
		2130969059, 
		2130969060, 
		2130969061, 
		2130969062, 
		2130969064, 
		2130969065, 
		2130969073, 
		2130969200, 
		2130969201, 
		2130969202, 
		2130969203, 
		2130969209, 
		2130969210, 
		2130969211, 
		2130969212, 
		2130969213, 
		2130969593, 
		2130969594, 
		2130969595, 
		2130969596, 
		2130969597, 
		2130969606, 
		2130969607, 
		2130969608, 
		2130969615, 
		2130969616, 
		2130969617, 
		2130969671, 
		2130969682, 
		2130969733, 
		2130969734, 
		2130969735, 
		2130969736, 
		2130969737, 
		2130969738, 
		2130969739, 
		2130969770, 
		2130969771, 
		2130969772, 
	};
	/**
	 * Three ids: 16842804, then the consecutive 2130969053 and 2130969054.
	 */
	public static final int[] ATTRS_3_FROM_16842804_TO_2130969054 = new int[] {
		16842804, 
		2130969053, 
		2130969054, 
	};
	/**
	 * Nine ids; position 8, 2130969699, is its TO, and position 5, 16843072, also opens
	 * ATTRS_5_FROM_16843072_TO_2130969682.
	 */
	public static final int[] ATTRS_9_FROM_16842804_TO_2130969699 = new int[] {
		16842804, 
		16842904, 
		16842965, 
		16842998, 
		16843071, 
		16843072, 
		16843087, 
		2130968657, 
		2130969699, 
	};
}
