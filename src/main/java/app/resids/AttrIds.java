/*
 * Holds int index constants and int arrays of attribute identifiers, all declared static final
 * with no methods, so nothing here runs or changes state. A caller pairs an array with the index
 * constants that point into it, so the value at array[index] is the attribute that index names.
 * Each array is in ascending numeric order. An index is valid only below the length of the array
 * it is used with. Many index constants share one value, so the number alone does not tell which
 * array it belongs to.
 */
package app.resids;

/** Styleable attribute arrays and the indices into them. */
public final class AttrIds {

	/**
	 * Index values run from 0 to 62 across the class. Inserting, removing or reordering an entry
	 * in an array shifts every later position. Each constant that points past that spot must move
	 * with it, or it will name a different attribute.
	 */
	public static final int attrUpperA = 5;
	public static final int attrUpperAA0 = 29;
	public static final int attrUpperAA1 = 10;
	public static final int attrUpperAA3 = 17;
	public static final int attrUpperAA4 = 26;
	public static final int attrUpperB = 6;
	public static final int attrUpperBB0 = 30;
	public static final int attrUpperBB1 = 11;
	public static final int attrUpperBB2 = 0;
	public static final int attrUpperBB3 = 18;
	public static final int attrUpperBB4 = 27;
	public static final int attrUpperC = 7;
	public static final int attrUpperCC0 = 31;
	public static final int attrUpperCC1 = 12;
	public static final int attrUpperCC2 = 1;
	public static final int attrUpperCC3 = 19;
	public static final int attrUpperCC4 = 28;
	public static final int attrUpperD = 8;
	public static final int attrUpperDD0 = 32;
	public static final int attrUpperDD1 = 13;
	public static final int attrUpperDD2 = 2;
	public static final int attrUpperDD3 = 20;
	public static final int attrUpperDD4 = 29;
	public static final int attrUpperE = 9;
	public static final int attrUpperEE0 = 33;
	public static final int attrUpperEE1 = 14;
	public static final int attrUpperEE3 = 21;
	public static final int attrUpperEE4 = 30;
	public static final int attrUpperF = 10;
	public static final int attrUpperFF0 = 34;
	public static final int attrUpperFF1 = 15;
	public static final int attrUpperFF2 = 0;
	public static final int attrUpperFF3 = 22;
	public static final int attrUpperFF4 = 31;
	public static final int attrUpperG = 11;
	public static final int attrUpperGG0 = 35;
	public static final int attrUpperGG1 = 16;
	public static final int attrUpperGG2 = 1;
	public static final int attrUpperGG3 = 23;
	public static final int attrUpperGG4 = 32;
	public static final int attrUpperHH0 = 36;
	public static final int attrUpperHH1 = 19;
	public static final int attrUpperHH2 = 2;
	public static final int attrUpperHH3 = 24;
	public static final int attrUpperHH4 = 33;
	public static final int attrUpperI = 0;
	public static final int attrUpperII0 = 37;
	public static final int attrUpperII1 = 20;
	public static final int attrUpperII3 = 25;
	public static final int attrUpperII4 = 34;
	public static final int attrUpperJ = 1;
	public static final int attrUpperJJ0 = 39;
	public static final int attrUpperJJ2 = 0;
	public static final int attrUpperJJ4 = 35;
	public static final int attrUpperK = 2;
	public static final int attrUpperKK0 = 40;
	public static final int attrUpperKK1 = 0;
	public static final int attrUpperKK3 = 0;
	public static final int attrUpperKK4 = 36;
	public static final int attrUpperL = 3;
	public static final int attrUpperLL0 = 41;
	public static final int attrUpperLL1 = 1;
	public static final int attrUpperLL2 = 0;
	public static final int attrUpperLL3 = 1;
	public static final int attrUpperLL4 = 37;
	public static final int attrUpperM = 4;
	public static final int attrUpperMM1 = 2;
	public static final int attrUpperMM3 = 2;
	public static final int attrUpperMM4 = 38;
	public static final int attrUpperN = 5;
	public static final int attrUpperNN0 = 0;
	public static final int attrUpperNN2 = 0;
	public static final int attrUpperNN3 = 3;
	public static final int attrUpperNN4 = 39;
	public static final int attrUpperO = 6;
	public static final int attrUpperOO0 = 1;
	public static final int attrUpperOO1 = 1;
	public static final int attrUpperOO3 = 4;
	public static final int attrUpperOO4 = 40;
	public static final int attrUpperP = 7;
	public static final int attrUpperPP0 = 2;
	public static final int attrUpperPP1 = 2;
	public static final int attrUpperPP2 = 0;
	public static final int attrUpperPP3 = 5;
	public static final int attrUpperPP4 = 41;
	public static final int attrUpperQ = 8;
	public static final int attrUpperQQ0 = 3;
	public static final int attrUpperQQ1 = 3;
	public static final int attrUpperQQ2 = 1;
	public static final int attrUpperQQ3 = 6;
	/**
	 * From 42 upward, here and through attrUpperZZ4 = 51, a constant is out of range for every
	 * array except attrGroupUpperZ3. The next-longest array, attrGroupUpperW, has 42 entries and
	 * stops at index 41.
	 */
	public static final int attrUpperQQ4 = 42;
	public static final int attrUpperR = 9;
	public static final int attrUpperRR0 = 4;
	public static final int attrUpperRR1 = 4;
	public static final int attrUpperRR2 = 2;
	public static final int attrUpperRR3 = 7;
	public static final int attrUpperRR4 = 43;
	public static final int attrUpperS = 10;
	public static final int attrUpperSS0 = 5;
	public static final int attrUpperSS1 = 6;
	public static final int attrUpperSS2 = 3;
	public static final int attrUpperSS3 = 8;
	public static final int attrUpperSS4 = 44;
	public static final int attrUpperT = 11;
	public static final int attrUpperTT0 = 6;
	public static final int attrUpperTT1 = 7;
	public static final int attrUpperTT2 = 4;
	public static final int attrUpperTT3 = 9;
	public static final int attrUpperTT4 = 45;
	public static final int attrUpperUU1 = 8;
	public static final int attrUpperUU2 = 5;
	public static final int attrUpperUU3 = 10;
	public static final int attrUpperUU4 = 46;
	public static final int attrUpperV = 3;
	public static final int attrUpperVV0 = 0;
	public static final int attrUpperVV1 = 9;
	public static final int attrUpperVV2 = 6;
	public static final int attrUpperVV3 = 12;
	public static final int attrUpperVV4 = 47;
	public static final int attrUpperWW0 = 1;
	public static final int attrUpperWW2 = 7;
	public static final int attrUpperWW3 = 14;
	public static final int attrUpperWW4 = 48;
	public static final int attrUpperX = 0;
	public static final int attrUpperXX1 = 0;
	public static final int attrUpperXX2 = 8;
	public static final int attrUpperXX4 = 49;
	public static final int attrUpperY = 1;
	public static final int attrUpperYY0 = 0;
	public static final int attrUpperYY1 = 1;
	public static final int attrUpperYY2 = 9;
	public static final int attrUpperYY3 = 0;
	public static final int attrUpperYY4 = 50;
	public static final int attrUpperZ = 2;
	public static final int attrUpperZZ0 = 1;
	public static final int attrUpperZZ1 = 2;
	public static final int attrUpperZZ4 = 51;
	public static final int attrLowerAA0 = 3;
	public static final int attrLowerAA1 = 2;
	public static final int attrLowerAA2 = 3;
	public static final int attrLowerAA3 = 0;
	public static final int attrLowerAA4 = 0;
	/**
	 * The values 52 to 62 in this series are likewise in range only for attrGroupUpperZ3.
	 */
	public static final int attrLowerAA5 = 52;
	public static final int attrLowerB = 0;
	public static final int attrLowerBB0 = 4;
	public static final int attrLowerBB2 = 4;
	public static final int attrLowerBB3 = 1;
	public static final int attrLowerBB4 = 1;
	public static final int attrLowerBB5 = 55;
	public static final int attrLowerC = 1;
	public static final int attrLowerCC0 = 5;
	public static final int attrLowerCC1 = 0;
	public static final int attrLowerCC2 = 5;
	public static final int attrLowerCC3 = 2;
	public static final int attrLowerCC4 = 2;
	public static final int attrLowerCC5 = 56;
	public static final int attrLowerD = 2;
	public static final int attrLowerDD0 = 6;
	public static final int attrLowerDD1 = 1;
	public static final int attrLowerDD2 = 6;
	public static final int attrLowerDD3 = 3;
	public static final int attrLowerDD4 = 3;
	public static final int attrLowerDD5 = 57;
	public static final int attrLowerE = 3;
	public static final int attrLowerEE0 = 7;
	public static final int attrLowerEE2 = 7;
	public static final int attrLowerEE3 = 4;
	public static final int attrLowerEE4 = 4;
	public static final int attrLowerEE5 = 58;
	public static final int attrLowerF = 4;
	public static final int attrLowerFF0 = 8;
	public static final int attrLowerFF1 = 0;
	public static final int attrLowerFF2 = 8;
	public static final int attrLowerFF3 = 5;
	public static final int attrLowerFF4 = 5;
	public static final int attrLowerFF5 = 59;
	public static final int attrLowerG = 5;
	public static final int attrLowerGG0 = 9;
	public static final int attrLowerGG2 = 9;
	public static final int attrLowerGG3 = 6;
	public static final int attrLowerGG4 = 6;
	public static final int attrLowerGG5 = 60;
	public static final int attrLowerH = 6;
	public static final int attrLowerHH0 = 10;
	public static final int attrLowerHH1 = 0;
	public static final int attrLowerHH3 = 7;
	public static final int attrLowerHH4 = 7;
	public static final int attrLowerHH5 = 61;
	public static final int attrLowerI = 7;
	public static final int attrLowerII0 = 11;
	public static final int attrLowerII1 = 1;
	public static final int attrLowerII2 = 0;
	public static final int attrLowerII4 = 8;
	/**
	 * 62 is the largest index in the class and the last position of attrGroupUpperZ3, which has 63
	 * entries.
	 */
	public static final int attrLowerII5 = 62;
	public static final int attrLowerJJ0 = 12;
	public static final int attrLowerJJ2 = 1;
	public static final int attrLowerJJ3 = 0;
	public static final int attrLowerJJ4 = 9;
	public static final int attrLowerK = 0;
	public static final int attrLowerKK0 = 13;
	public static final int attrLowerKK1 = 0;
	public static final int attrLowerKK2 = 2;
	public static final int attrLowerKK3 = 1;
	public static final int attrLowerKK4 = 10;
	/**
	 * This series drops back to 0, 1 and 2 here, so a shared suffix does not mean a shared array
	 * or range.
	 */
	public static final int attrLowerKK5 = 0;
	public static final int attrLowerL = 1;
	public static final int attrLowerLL0 = 14;
	public static final int attrLowerLL1 = 1;
	public static final int attrLowerLL2 = 3;
	public static final int attrLowerLL3 = 2;
	public static final int attrLowerLL4 = 11;
	public static final int attrLowerLL5 = 1;
	public static final int attrLowerMM0 = 15;
	public static final int attrLowerMM1 = 2;
	public static final int attrLowerMM2 = 4;
	public static final int attrLowerMM3 = 3;
	public static final int attrLowerMM4 = 12;
	public static final int attrLowerMM5 = 2;
	public static final int attrLowerN = 0;
	public static final int attrLowerNN0 = 16;
	public static final int attrLowerNN2 = 5;
	public static final int attrLowerNN3 = 4;
	public static final int attrLowerNN4 = 13;
	public static final int attrLowerO = 1;
	public static final int attrLowerOO0 = 17;
	public static final int attrLowerOO1 = 0;
	public static final int attrLowerOO2 = 6;
	public static final int attrLowerOO3 = 5;
	public static final int attrLowerOO4 = 14;
	public static final int attrLowerP = 2;
	public static final int attrLowerPP0 = 18;
	public static final int attrLowerPP2 = 10;
	public static final int attrLowerPP3 = 6;
	public static final int attrLowerPP4 = 15;
	public static final int attrLowerQ = 3;
	public static final int attrLowerQQ0 = 19;
	public static final int attrLowerQQ1 = 0;
	public static final int attrLowerQQ2 = 11;
	public static final int attrLowerQQ3 = 7;
	public static final int attrLowerQQ4 = 16;
	public static final int attrLowerR = 4;
	public static final int attrLowerRR0 = 20;
	public static final int attrLowerRR1 = 1;
	public static final int attrLowerRR3 = 8;
	public static final int attrLowerRR4 = 17;
	public static final int attrLowerS = 5;
	public static final int attrLowerSS0 = 21;
	public static final int attrLowerSS1 = 2;
	public static final int attrLowerSS2 = 0;
	public static final int attrLowerSS3 = 9;
	public static final int attrLowerSS4 = 18;
	public static final int attrLowerT = 6;
	public static final int attrLowerTT0 = 22;
	public static final int attrLowerTT1 = 3;
	public static final int attrLowerTT2 = 1;
	public static final int attrLowerTT3 = 10;
	public static final int attrLowerTT4 = 19;
	public static final int attrLowerUU0 = 23;
	public static final int attrLowerUU1 = 4;
	public static final int attrLowerUU3 = 11;
	public static final int attrLowerUU4 = 20;
	public static final int attrLowerV = 0;
	public static final int attrLowerVV0 = 24;
	public static final int attrLowerVV1 = 5;
	public static final int attrLowerVV2 = 0;
	public static final int attrLowerVV3 = 12;
	public static final int attrLowerVV4 = 21;
	public static final int attrLowerW = 1;
	public static final int attrLowerWW0 = 25;
	public static final int attrLowerWW1 = 6;
	public static final int attrLowerWW2 = 1;
	public static final int attrLowerWW3 = 13;
	public static final int attrLowerWW4 = 22;
	public static final int attrLowerX = 2;
	public static final int attrLowerXX0 = 26;
	public static final int attrLowerXX1 = 7;
	public static final int attrLowerXX3 = 14;
	public static final int attrLowerXX4 = 23;
	public static final int attrLowerY = 3;
	public static final int attrLowerYY0 = 27;
	public static final int attrLowerYY1 = 8;
	public static final int attrLowerYY2 = 0;
	public static final int attrLowerYY3 = 15;
	public static final int attrLowerYY4 = 24;
	public static final int attrLowerZ = 4;
	public static final int attrLowerZZ0 = 28;
	public static final int attrLowerZZ1 = 9;
	public static final int attrLowerZZ2 = 1;
	public static final int attrLowerZZ3 = 16;
	public static final int attrLowerZZ4 = 25;
	/**
	 * 8 entries, valid indices 0 to 7. The value at 3, 2130969006, also sits at 1 in attrGroupU, 9
	 * in attrGroupP1 and 6 in attrGroupUpperZ2, so the same attribute reads back at a different
	 * index from each array.
	 */
	public static final int attrGroupA[] = new int[] {
		16842964, 16843919, 16844096, 2130969006, 2130969026, 2130969309, 2130969310, 2130969634
	};
	/**
	 * Two entries, so only 0 and 1 are in range.
	 */
	public static final int attrGroupJ[] = new int[] {
		2130969305, 2130969306
	};
	/**
	 * 7 entries, indices 0 to 6. attrGroupM0 has the same length, so an index valid for one is in
	 * range for the other yet names a different attribute there.
	 */
	public static final int attrGroupM[] = new int[] {
		2130968647, 2130968658, 2130968660, 2130969118, 2130969377, 2130969453, 2130969797
	};
	/**
	 * 12 entries, indices 0 to 11. 2130969168 sits at 9 here and also at 9 as the last entry of
	 * attrGroupUpperW1.
	 */
	public static final int attrGroupU[] = new int[] {
		2130968655, 2130969006, 2130969145, 2130969148, 2130969150, 2130969151, 2130969154, 2130969166,
		2130969167, 2130969168, 2130969227, 2130969402
	};
	/**
	 * 13 entries, indices 0 to 12, with 2130969580 and 2130969583 as the last two.
	 */
	public static final int attrGroupUpperH[] = new int[] {
		16843840, 2130968655, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968674,
		2130968675, 2130968676, 2130969095, 2130969580, 2130969583
	};
	/**
	 * 13 entries, indices 0 to 12. The values jump from 2130968726 at 7 to 2130968919 at 8 while
	 * staying ascending.
	 */
	public static final int attrGroupUpperU[] = new int[] {
		16843071, 16843072, 2130968720, 2130968721, 2130968722, 2130968724, 2130968725, 2130968726,
		2130968919, 2130968920, 2130968922, 2130968923, 2130968925
	};
	/**
	 * 42 entries, indices 0 to 41, the second-longest array. 2130968830 sits at 7 here and at 2 in
	 * attrGroupH2.
	 */
	public static final int attrGroupUpperW[] = new int[] {
		16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968830, 2130968831,
		2130968834, 2130968835, 2130968837, 2130968838, 2130968839, 2130968841, 2130968842, 2130968843,
		2130968844, 2130968845, 2130968846, 2130968847, 2130968852, 2130968853, 2130968854, 2130968856,
		2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130969017,
		2130969106, 2130969122, 2130969126, 2130969544, 2130969580, 2130969583, 2130969592, 2130969711,
		2130969716
	};
	/**
	 * 7 entries, indices 0 to 6. 2130969578 and 2130969606 at 4 and 6 reappear at 1 and 2 in
	 * attrGroupUpperJ1.
	 */
	public static final int attrGroupM0[] = new int[] {
		2130968829, 2130968848, 2130968849, 2130968850, 2130969578, 2130969605, 2130969606
	};
	/**
	 * Two entries, indices 0 and 1.
	 */
	public static final int attrGroupU0[] = new int[] {
		2130968863, 2130968866
	};
	/**
	 * 3 entries, indices 0 to 2. 2130969368 at 1 is also the single entry of attrGroupUpperK2,
	 * where its index is 0.
	 */
	public static final int attrGroupX0[] = new int[] {
		2130968864, 2130969368, 2130969579
	};
	/**
	 * Two entries. The first, 2130968666, is also the only entry of attrGroupE1, so index 0 finds
	 * it in both.
	 */
	public static final int attrGroupB1[] = new int[] {
		2130968666, 2130968667
	};
	/**
	 * One entry, so 0 is the only valid index. Indexing this array itself with any larger constant
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final int attrGroupE1[] = new int[] {
		2130968666
	};
	/**
	 * Two entries, indices 0 and 1.
	 */
	public static final int attrGroupG1[] = new int[] {
		2130969162, 2130969314
	};
	/**
	 * 3 entries, indices 0 to 2.
	 */
	public static final int attrGroupJ1[] = new int[] {
		16843017, 16843264, 2130969092
	};
	/**
	 * One entry; only index 0 is in range.
	 */
	public static final int attrGroupN1[] = new int[] {
		16843296
	};
	/**
	 * 21 entries, indices 0 to 20. Positions 1 to 4 hold the four consecutive values 16843191 to
	 * 16843194, which open attrGroupUpperW1 at 0 to 3, so each of those attributes sits one index
	 * lower there.
	 */
	public static final int attrGroupP1[] = new int[] {
		16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968655, 2130968656, 2130968936,
		2130969006, 2130969120, 2130969123, 2130969124, 2130969125, 2130969127, 2130969128, 2130969544,
		2130969580, 2130969583, 2130969637, 2130969638
	};
	/**
	 * 3 entries, indices 0 to 2.
	 */
	public static final int attrGroupUpperJ1[] = new int[] {
		2130968828, 2130969578, 2130969606
	};
	/**
	 * 10 entries, indices 0 to 9.
	 */
	public static final int attrGroupUpperN1[] = new int[] {
		16843277, 2130968961, 2130968962, 2130968963, 2130968964, 2130969452, 2130969528, 2130969823,
		2130969824, 2130969825
	};
	/**
	 * 10 entries, indices 0 to 9.
	 */
	public static final int attrGroupUpperW1[] = new int[] {
		16843191, 16843192, 16843193, 16843194, 2130969146, 2130969155, 2130969156, 2130969163,
		2130969164, 2130969168
	};
	/**
	 * 12 entries, indices 0 to 11. 2130969580 and 2130969583 sit at 7 and 8.
	 */
	public static final int attrGroupH2[] = new int[] {
		16843237, 2130968723, 2130968830, 2130968832, 2130968833, 2130968834, 2130969544, 2130969580,
		2130969583, 2130969630, 2130969637, 2130969638
	};
	/**
	 * Holds the same two values in the same order as attrGroupU2, yet it is a separate array
	 * object. Comparing the two with == gives false, while java.util.Arrays.equals gives true.
	 */
	public static final int attrGroupR2[] = new int[] {
		2130968711, 2130969791
	};
	/**
	 * Two entries; indices 0 and 1 give the same values as in attrGroupR2.
	 */
	public static final int attrGroupU2[] = new int[] {
		2130968711, 2130969791
	};
	/**
	 * Holds the pair 2130969580 and 2130969583 at 0 and 1. The same pair appears at 11 and 12 in
	 * attrGroupUpperH, 37 and 38 in attrGroupUpperW, 17 and 18 in attrGroupP1, 7 and 8 in
	 * attrGroupH2, and 53 and 54 in attrGroupUpperZ3. Each array therefore needs its own index
	 * constants for the pair.
	 */
	public static final int attrGroupX2[] = new int[] {
		2130969580, 2130969583
	};
	/**
	 * 3 entries. It differs from attrGroupUpperE2 only at index 0; 16844159 and 2130969313 sit at
	 * 1 and 2 in both.
	 */
	public static final int attrGroupUpperA2[] = new int[] {
		16843958, 16844159, 2130969313
	};
	/**
	 * 3 entries, indices 0 to 2.
	 */
	public static final int attrGroupUpperE2[] = new int[] {
		16842804, 16844159, 2130969313
	};
	/**
	 * One entry, as do attrGroupUpperK2 and attrGroupUpperM2 below, so each accepts only index 0.
	 */
	public static final int attrGroupUpperI2[] = new int[] {
		2130969448
	};
	public static final int attrGroupUpperK2[] = new int[] {
		2130969368
	};
	public static final int attrGroupUpperM2[] = new int[] {
		2130968673
	};
	/**
	 * 10 entries, indices 0 to 9. The run skips 2130968936, so from index 5 on the position is the
	 * value minus 2130968932 rather than minus 2130968931. For example, 2130968937 sits at 5.
	 */
	public static final int attrGroupUpperO2[] = new int[] {
		2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968937, 2130968938, 2130968939,
		2130968940, 2130968941
	};
	/**
	 * 8 entries, indices 0 to 7; 2130969006 sits at 6.
	 */
	public static final int attrGroupUpperZ2[] = new int[] {
		16843039, 2130968613, 2130968631, 2130968652, 2130968655, 2130968656, 2130969006, 2130969375
	};
	/**
	 * 26 entries, indices 0 to 25. Up to index 22 the position equals the value minus 2130969654,
	 * so 22 holds 2130969676. 2130969677 is skipped, so index 23 holds 2130969678 and index 25,
	 * the last, holds 2130969680.
	 */
	public static final int attrGroupI3[] = new int[] {
		2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661,
		2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669,
		2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969678,
		2130969679, 2130969680
	};
	/**
	 * 16 entries, indices 0 to 15.
	 */
	public static final int attrGroupUpperJ3[] = new int[] {
		16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
		16843108, 16843692, 16844165, 2130969081, 2130969090, 2130969685, 2130969714
	};
	/**
	 * One entry; only index 0 is in range.
	 */
	public static final int attrGroupUpperX3[] = new int[] {
		2130969712
	};
	/**
	 * 63 entries, indices 0 to 62. It is the longest array and the only one in range for the index
	 * constants from 42 to 62.
	 */
	public static final int attrGroupUpperZ3[] = new int[] {
		16842766, 16842906, 16843088, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690,
		2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968942, 2130968943,
		2130968944, 2130968945, 2130968946, 2130968947, 2130969009, 2130969010, 2130969011, 2130969012,
		2130969013, 2130969014, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023,
		2130969024, 2130969027, 2130969101, 2130969102, 2130969103, 2130969104, 2130969112, 2130969113,
		2130969114, 2130969115, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969506,
		2130969507, 2130969508, 2130969517, 2130969518, 2130969519, 2130969580, 2130969583, 2130969622,
		2130969623, 2130969624, 2130969625, 2130969626, 2130969645, 2130969646, 2130969647
	};
	/**
	 * 3 entries, indices 0 to 2. Its first value, 16842804, also opens attrGroupUpperW and
	 * attrGroupUpperE2 at index 0.
	 */
	public static final int attrGroupJ5[] = new int[] {
		16842804, 2130969015, 2130969016
	};
}
