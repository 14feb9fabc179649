/*
 * Publishes 619 int index constants and 38 int arrays as static fields of a final class that has
 * no methods, so callers read the fields directly and nothing runs beyond static initialization.
 * In every declaration here a constant's value equals the first number in its name, and the
 * three-digit tail only counts the constants in order from 001 to 619, so many constants share a
 * value. The arrays range from empty to 124 elements and the index values run from 0 to 123, so an
 * index fits only the arrays that are longer than its value. Every non-empty array holds its
 * values in strictly ascending order. No field is written here after initialization, and no call
 * order is required.
 */
package unnamed;

/**
 * Attribute id arrays and the index constants used to read values from them.
 */
public final class Pay {
	/**
	 * Each of these is a compile-time constant, so a class that reads one takes in its value when
	 * that class is compiled, and a changed value here reaches it only when it is rebuilt. The
	 * name gives the value, here 6, but not which array the value indexes. A value is checked
	 * against an array's length only when the read runs, so a value at or above the length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int INDEX_6_001 = 6;
	/**
	 * Index 34 shows that one value reads different data from arrays that look alike. ARRAY_02 and
	 * ARRAY_06 match through index 33, then ARRAY_02[34] is 2130968991 while ARRAY_06[34] is
	 * 2130969107, because ARRAY_06 lacks 2130968991. ARRAY_03[34] is 2130968987, the single value
	 * held by ARRAY_38.
	 */
	public static final int INDEX_34_002 = 34;
	/**
	 * Value 3 is the last valid slot of ARRAY_04, which has four elements. It is out of range for
	 * ARRAY_27, which has three, and for the two-element arrays ARRAY_05, ARRAY_23, ARRAY_26,
	 * ARRAY_28 and ARRAY_31.
	 */
	public static final int INDEX_3_003 = 3;
	/**
	 * Zero is in range for every array except the empty ARRAY_13, ARRAY_14 and ARRAY_15, where any
	 * index throws. It is the only valid index for the one-element arrays ARRAY_32 and ARRAY_38.
	 */
	public static final int INDEX_0_004 = 0;
	/**
	 * Value 4 equals the length of ARRAY_04, so ARRAY_04[4] throws, while ARRAY_04[3] reads
	 * 2130969810. For the five-element ARRAY_30 and ARRAY_36, 4 is the last slot, reading
	 * 2130970244 and 2130969815.
	 */
	public static final int INDEX_4_005 = 4;
	public static final int INDEX_17_006 = 17;
	/**
	 * This constant and INDEX_2_009 both hold 2, and many other values repeat in the same way.
	 * Code that compares values cannot tell such constants apart. Using two of them as case labels
	 * in one switch does not compile, because the labels are duplicates.
	 */
	public static final int INDEX_2_007 = 2;
	public static final int INDEX_44_008 = 44;
	public static final int INDEX_2_009 = 2;
	/**
	 * Value 114 is the last slot of ARRAY_03, which has 115 elements, and reads 2130969501 there.
	 * The same index reads 2130969745 from ARRAY_02 and 2130969670 from ARRAY_07. It throws for
	 * ARRAY_06, which stops at 107.
	 */
	public static final int INDEX_114_010 = 114;
	public static final int INDEX_1_011 = 1;
	public static final int INDEX_63_012 = 63;
	public static final int INDEX_1_013 = 1;
	public static final int INDEX_22_014 = 22;
	public static final int INDEX_2_015 = 2;
	public static final int INDEX_81_016 = 81;
	public static final int INDEX_12_017 = 12;
	public static final int INDEX_4_018 = 4;
	public static final int INDEX_17_019 = 17;
	public static final int INDEX_7_020 = 7;
	public static final int INDEX_1_021 = 1;
	public static final int INDEX_66_022 = 66;
	public static final int INDEX_17_023 = 17;
	public static final int INDEX_17_024 = 17;
	public static final int INDEX_56_025 = 56;
	public static final int INDEX_54_026 = 54;
	public static final int INDEX_2_027 = 2;
	public static final int INDEX_92_028 = 92;
	public static final int INDEX_68_029 = 68;
	public static final int INDEX_87_030 = 87;
	public static final int INDEX_58_031 = 58;
	public static final int INDEX_20_032 = 20;
	/**
	 * Value 112 fits ARRAY_02, ARRAY_03 and ARRAY_07, but not ARRAY_06 (108 elements) or any
	 * shorter array.
	 */
	public static final int INDEX_112_033 = 112;
	public static final int INDEX_12_034 = 12;
	public static final int INDEX_21_035 = 21;
	public static final int INDEX_18_036 = 18;
	public static final int INDEX_29_037 = 29;
	public static final int INDEX_57_038 = 57;
	public static final int INDEX_60_039 = 60;
	public static final int INDEX_0_040 = 0;
	public static final int INDEX_10_041 = 10;
	public static final int INDEX_0_042 = 0;
	public static final int INDEX_9_043 = 9;
	public static final int INDEX_6_044 = 6;
	public static final int INDEX_3_045 = 3;
	public static final int INDEX_1_046 = 1;
	public static final int INDEX_4_047 = 4;
	public static final int INDEX_8_048 = 8;
	public static final int INDEX_94_049 = 94;
	public static final int INDEX_107_050 = 107;
	/**
	 * Value 24 is the last slot of ARRAY_24, which has 25 elements, and reads 2130970111 there.
	 */
	public static final int INDEX_24_051 = 24;
	public static final int INDEX_93_052 = 93;
	public static final int INDEX_8_053 = 8;
	public static final int INDEX_79_054 = 79;
	public static final int INDEX_1_055 = 1;
	public static final int INDEX_10_056 = 10;
	public static final int INDEX_26_057 = 26;
	public static final int INDEX_68_058 = 68;
	public static final int INDEX_40_059 = 40;
	public static final int INDEX_18_060 = 18;
	public static final int INDEX_20_061 = 20;
	public static final int INDEX_8_062 = 8;
	public static final int INDEX_85_063 = 85;
	public static final int INDEX_7_064 = 7;
	public static final int INDEX_43_065 = 43;
	public static final int INDEX_18_066 = 18;
	public static final int INDEX_10_067 = 10;
	public static final int INDEX_5_068 = 5;
	public static final int INDEX_21_069 = 21;
	public static final int INDEX_20_070 = 20;
	public static final int INDEX_6_071 = 6;
	public static final int INDEX_6_072 = 6;
	public static final int INDEX_7_073 = 7;
	public static final int INDEX_70_074 = 70;
	public static final int INDEX_0_075 = 0;
	public static final int INDEX_86_076 = 86;
	public static final int INDEX_56_077 = 56;
	public static final int INDEX_16_078 = 16;
	public static final int INDEX_5_079 = 5;
	public static final int INDEX_7_080 = 7;
	public static final int INDEX_28_081 = 28;
	public static final int INDEX_2_082 = 2;
	public static final int INDEX_52_083 = 52;
	public static final int INDEX_33_084 = 33;
	public static final int INDEX_14_085 = 14;
	public static final int INDEX_10_086 = 10;
	public static final int INDEX_17_087 = 17;
	public static final int INDEX_91_088 = 91;
	public static final int INDEX_89_089 = 89;
	public static final int INDEX_68_090 = 68;
	public static final int INDEX_4_091 = 4;
	public static final int INDEX_17_092 = 17;
	public static final int INDEX_5_093 = 5;
	public static final int INDEX_9_094 = 9;
	public static final int INDEX_22_095 = 22;
	public static final int INDEX_53_096 = 53;
	public static final int INDEX_10_097 = 10;
	public static final int INDEX_48_098 = 48;
	/**
	 * Values from 115 up, such as 117, fit only ARRAY_02 (124 elements) and ARRAY_07 (123).
	 * ARRAY_03 ends at index 114.
	 */
	public static final int INDEX_117_099 = 117;
	public static final int INDEX_96_100 = 96;
	public static final int INDEX_4_101 = 4;
	public static final int INDEX_89_102 = 89;
	public static final int INDEX_33_103 = 33;
	public static final int INDEX_18_104 = 18;
	public static final int INDEX_4_105 = 4;
	public static final int INDEX_118_106 = 118;
	public static final int INDEX_86_107 = 86;
	public static final int INDEX_5_108 = 5;
	public static final int INDEX_71_109 = 71;
	public static final int INDEX_71_110 = 71;
	public static final int INDEX_20_111 = 20;
	public static final int INDEX_113_112 = 113;
	public static final int INDEX_54_113 = 54;
	public static final int INDEX_23_114 = 23;
	public static final int INDEX_35_115 = 35;
	public static final int INDEX_51_116 = 51;
	public static final int INDEX_102_117 = 102;
	public static final int INDEX_50_118 = 50;
	public static final int INDEX_8_119 = 8;
	public static final int INDEX_8_120 = 8;
	public static final int INDEX_97_121 = 97;
	public static final int INDEX_3_122 = 3;
	public static final int INDEX_65_123 = 65;
	public static final int INDEX_2_124 = 2;
	public static final int INDEX_9_125 = 9;
	public static final int INDEX_78_126 = 78;
	public static final int INDEX_11_127 = 11;
	public static final int INDEX_102_128 = 102;
	public static final int INDEX_7_129 = 7;
	public static final int INDEX_49_130 = 49;
	public static final int INDEX_35_131 = 35;
	public static final int INDEX_106_132 = 106;
	public static final int INDEX_39_133 = 39;
	public static final int INDEX_113_134 = 113;
	public static final int INDEX_0_135 = 0;
	public static final int INDEX_9_136 = 9;
	public static final int INDEX_3_137 = 3;
	public static final int INDEX_41_138 = 41;
	/**
	 * Index 121 reads 2130970221 from both ARRAY_02 and ARRAY_07, even though the two arrays are
	 * offset from each other at earlier indexes.
	 */
	public static final int INDEX_121_139 = 121;
	public static final int INDEX_77_140 = 77;
	public static final int INDEX_12_141 = 12;
	public static final int INDEX_67_142 = 67;
	public static final int INDEX_80_143 = 80;
	public static final int INDEX_19_144 = 19;
	public static final int INDEX_7_145 = 7;
	public static final int INDEX_1_146 = 1;
	public static final int INDEX_11_147 = 11;
	public static final int INDEX_23_148 = 23;
	public static final int INDEX_4_149 = 4;
	public static final int INDEX_101_150 = 101;
	public static final int INDEX_24_151 = 24;
	public static final int INDEX_0_152 = 0;
	public static final int INDEX_82_153 = 82;
	public static final int INDEX_104_154 = 104;
	public static final int INDEX_1_155 = 1;
	public static final int INDEX_10_156 = 10;
	public static final int INDEX_3_157 = 3;
	public static final int INDEX_15_158 = 15;
	/**
	 * Value 75 is the last slot of ARRAY_19, which has 76 elements, and reads 2130969622. The
	 * value 76, held by INDEX_76_400 and others, throws for that array.
	 */
	public static final int INDEX_75_159 = 75;
	public static final int INDEX_4_160 = 4;
	public static final int INDEX_116_161 = 116;
	public static final int INDEX_103_162 = 103;
	public static final int INDEX_4_163 = 4;
	public static final int INDEX_12_164 = 12;
	public static final int INDEX_103_165 = 103;
	public static final int INDEX_41_166 = 41;
	public static final int INDEX_8_167 = 8;
	public static final int INDEX_18_168 = 18;
	public static final int INDEX_7_169 = 7;
	public static final int INDEX_16_170 = 16;
	public static final int INDEX_2_171 = 2;
	public static final int INDEX_4_172 = 4;
	public static final int INDEX_78_173 = 78;
	public static final int INDEX_74_174 = 74;
	public static final int INDEX_11_175 = 11;
	public static final int INDEX_3_176 = 3;
	public static final int INDEX_55_177 = 55;
	public static final int INDEX_0_178 = 0;
	public static final int INDEX_45_179 = 45;
	public static final int INDEX_75_180 = 75;
	public static final int INDEX_42_181 = 42;
	public static final int INDEX_46_182 = 46;
	public static final int INDEX_3_183 = 3;
	public static final int INDEX_106_184 = 106;
	public static final int INDEX_97_185 = 97;
	public static final int INDEX_77_186 = 77;
	public static final int INDEX_18_187 = 18;
	public static final int INDEX_3_188 = 3;
	public static final int INDEX_2_189 = 2;
	public static final int INDEX_8_190 = 8;
	public static final int INDEX_32_191 = 32;
	public static final int INDEX_5_192 = 5;
	public static final int INDEX_24_193 = 24;
	public static final int INDEX_4_194 = 4;
	public static final int INDEX_99_195 = 99;
	public static final int INDEX_110_196 = 110;
	public static final int INDEX_10_197 = 10;
	public static final int INDEX_6_198 = 6;
	public static final int INDEX_90_199 = 90;
	public static final int INDEX_3_200 = 3;
	public static final int INDEX_111_201 = 111;
	public static final int INDEX_9_202 = 9;
	public static final int INDEX_9_203 = 9;
	public static final int INDEX_2_204 = 2;
	public static final int INDEX_13_205 = 13;
	public static final int INDEX_91_206 = 91;
	public static final int INDEX_2_207 = 2;
	public static final int INDEX_3_208 = 3;
	public static final int INDEX_59_209 = 59;
	public static final int INDEX_10_210 = 10;
	public static final int INDEX_95_211 = 95;
	public static final int INDEX_27_212 = 27;
	public static final int INDEX_19_213 = 19;
	public static final int INDEX_61_214 = 61;
	public static final int INDEX_68_215 = 68;
	public static final int INDEX_104_216 = 104;
	public static final int INDEX_80_217 = 80;
	public static final int INDEX_5_218 = 5;
	public static final int INDEX_94_219 = 94;
	public static final int INDEX_55_220 = 55;
	public static final int INDEX_62_221 = 62;
	public static final int INDEX_16_222 = 16;
	public static final int INDEX_33_223 = 33;
	public static final int INDEX_47_224 = 47;
	public static final int INDEX_84_225 = 84;
	/**
	 * 123 is the largest index value among the constants. It is in range only for ARRAY_02, where
	 * it is the last slot and reads 2130970244. It throws for ARRAY_07, whose last index is 122.
	 */
	public static final int INDEX_123_226 = 123;
	public static final int INDEX_33_227 = 33;
	public static final int INDEX_65_228 = 65;
	public static final int INDEX_1_229 = 1;
	public static final int INDEX_7_230 = 7;
	public static final int INDEX_15_231 = 15;
	public static final int INDEX_24_232 = 24;
	public static final int INDEX_8_233 = 8;
	public static final int INDEX_30_234 = 30;
	public static final int INDEX_18_235 = 18;
	public static final int INDEX_0_236 = 0;
	public static final int INDEX_18_237 = 18;
	public static final int INDEX_1_238 = 1;
	public static final int INDEX_2_239 = 2;
	public static final int INDEX_108_240 = 108;
	public static final int INDEX_38_241 = 38;
	public static final int INDEX_109_242 = 109;
	public static final int INDEX_64_243 = 64;
	public static final int INDEX_7_244 = 7;
	public static final int INDEX_0_245 = 0;
	public static final int INDEX_17_246 = 17;
	public static final int INDEX_29_247 = 29;
	public static final int INDEX_19_248 = 19;
	public static final int INDEX_20_249 = 20;
	public static final int INDEX_72_250 = 72;
	public static final int INDEX_92_251 = 92;
	public static final int INDEX_94_252 = 94;
	public static final int INDEX_15_253 = 15;
	public static final int INDEX_38_254 = 38;
	public static final int INDEX_4_255 = 4;
	public static final int INDEX_0_256 = 0;
	public static final int INDEX_9_257 = 9;
	public static final int INDEX_13_258 = 13;
	public static final int INDEX_98_259 = 98;
	public static final int INDEX_15_260 = 15;
	public static final int INDEX_0_261 = 0;
	public static final int INDEX_87_262 = 87;
	public static final int INDEX_58_263 = 58;
	public static final int INDEX_8_264 = 8;
	public static final int INDEX_85_265 = 85;
	public static final int INDEX_4_266 = 4;
	public static final int INDEX_8_267 = 8;
	public static final int INDEX_7_268 = 7;
	public static final int INDEX_8_269 = 8;
	public static final int INDEX_52_270 = 52;
	public static final int INDEX_0_271 = 0;
	public static final int INDEX_16_272 = 16;
	public static final int INDEX_1_273 = 1;
	public static final int INDEX_10_274 = 10;
	public static final int INDEX_74_275 = 74;
	public static final int INDEX_11_276 = 11;
	public static final int INDEX_82_277 = 82;
	public static final int INDEX_13_278 = 13;
	public static final int INDEX_3_279 = 3;
	public static final int INDEX_88_280 = 88;
	public static final int INDEX_9_281 = 9;
	public static final int INDEX_100_282 = 100;
	public static final int INDEX_69_283 = 69;
	public static final int INDEX_47_284 = 47;
	public static final int INDEX_48_285 = 48;
	public static final int INDEX_105_286 = 105;
	public static final int INDEX_14_287 = 14;
	public static final int INDEX_37_288 = 37;
	public static final int INDEX_89_289 = 89;
	public static final int INDEX_11_290 = 11;
	public static final int INDEX_1_291 = 1;
	public static final int INDEX_2_292 = 2;
	public static final int INDEX_20_293 = 20;
	public static final int INDEX_8_294 = 8;
	public static final int INDEX_64_295 = 64;
	public static final int INDEX_10_296 = 10;
	public static final int INDEX_105_297 = 105;
	public static final int INDEX_69_298 = 69;
	public static final int INDEX_105_299 = 105;
	public static final int INDEX_55_300 = 55;
	public static final int INDEX_1_301 = 1;
	public static final int INDEX_8_302 = 8;
	public static final int INDEX_83_303 = 83;
	public static final int INDEX_92_304 = 92;
	public static final int INDEX_4_305 = 4;
	public static final int INDEX_91_306 = 91;
	public static final int INDEX_9_307 = 9;
	public static final int INDEX_59_308 = 59;
	/**
	 * Value 122 is the last slot of ARRAY_07 and reads 2130970223. ARRAY_02[122] holds the same
	 * value.
	 */
	public static final int INDEX_122_309 = 122;
	public static final int INDEX_107_310 = 107;
	public static final int INDEX_9_311 = 9;
	public static final int INDEX_65_312 = 65;
	public static final int INDEX_22_313 = 22;
	public static final int INDEX_5_314 = 5;
	public static final int INDEX_108_315 = 108;
	public static final int INDEX_4_316 = 4;
	public static final int INDEX_60_317 = 60;
	public static final int INDEX_1_318 = 1;
	public static final int INDEX_63_319 = 63;
	public static final int INDEX_6_320 = 6;
	public static final int INDEX_12_321 = 12;
	public static final int INDEX_6_322 = 6;
	public static final int INDEX_83_323 = 83;
	public static final int INDEX_1_324 = 1;
	public static final int INDEX_31_325 = 31;
	public static final int INDEX_1_326 = 1;
	public static final int INDEX_50_327 = 50;
	public static final int INDEX_101_328 = 101;
	public static final int INDEX_11_329 = 11;
	public static final int INDEX_3_330 = 3;
	public static final int INDEX_5_331 = 5;
	public static final int INDEX_8_332 = 8;
	public static final int INDEX_7_333 = 7;
	public static final int INDEX_95_334 = 95;
	public static final int INDEX_4_335 = 4;
	public static final int INDEX_2_336 = 2;
	public static final int INDEX_14_337 = 14;
	public static final int INDEX_28_338 = 28;
	public static final int INDEX_60_339 = 60;
	public static final int INDEX_97_340 = 97;
	public static final int INDEX_6_341 = 6;
	public static final int INDEX_9_342 = 9;
	public static final int INDEX_71_343 = 71;
	public static final int INDEX_95_344 = 95;
	public static final int INDEX_100_345 = 100;
	public static final int INDEX_0_346 = 0;
	/**
	 * At index 13 ARRAY_02 and ARRAY_07 first differ: ARRAY_02[13] is 16843551, while ARRAY_07[13]
	 * is 16843189. From there on, the same value read from ARRAY_07 lands two or more places
	 * earlier in ARRAY_02's sequence.
	 */
	public static final int INDEX_13_347 = 13;
	public static final int INDEX_5_348 = 5;
	public static final int INDEX_2_349 = 2;
	public static final int INDEX_10_350 = 10;
	public static final int INDEX_55_351 = 55;
	public static final int INDEX_57_352 = 57;
	public static final int INDEX_5_353 = 5;
	public static final int INDEX_26_354 = 26;
	public static final int INDEX_0_355 = 0;
	public static final int INDEX_15_356 = 15;
	public static final int INDEX_3_357 = 3;
	public static final int INDEX_11_358 = 11;
	public static final int INDEX_15_359 = 15;
	public static final int INDEX_7_360 = 7;
	public static final int INDEX_24_361 = 24;
	public static final int INDEX_84_362 = 84;
	public static final int INDEX_21_363 = 21;
	public static final int INDEX_12_364 = 12;
	public static final int INDEX_5_365 = 5;
	public static final int INDEX_25_366 = 25;
	public static final int INDEX_96_367 = 96;
	public static final int INDEX_54_368 = 54;
	public static final int INDEX_7_369 = 7;
	public static final int INDEX_7_370 = 7;
	public static final int INDEX_79_371 = 79;
	public static final int INDEX_40_372 = 40;
	public static final int INDEX_27_373 = 27;
	public static final int INDEX_16_374 = 16;
	public static final int INDEX_13_375 = 13;
	public static final int INDEX_79_376 = 79;
	public static final int INDEX_30_377 = 30;
	public static final int INDEX_72_378 = 72;
	public static final int INDEX_90_379 = 90;
	public static final int INDEX_6_380 = 6;
	public static final int INDEX_22_381 = 22;
	public static final int INDEX_9_382 = 9;
	public static final int INDEX_5_383 = 5;
	public static final int INDEX_69_384 = 69;
	public static final int INDEX_100_385 = 100;
	public static final int INDEX_90_386 = 90;
	public static final int INDEX_1_387 = 1;
	public static final int INDEX_53_388 = 53;
	public static final int INDEX_73_389 = 73;
	public static final int INDEX_4_390 = 4;
	public static final int INDEX_12_391 = 12;
	public static final int INDEX_59_392 = 59;
	public static final int INDEX_102_393 = 102;
	public static final int INDEX_0_394 = 0;
	public static final int INDEX_27_395 = 27;
	public static final int INDEX_14_396 = 14;
	public static final int INDEX_30_397 = 30;
	public static final int INDEX_3_398 = 3;
	public static final int INDEX_2_399 = 2;
	public static final int INDEX_76_400 = 76;
	public static final int INDEX_9_401 = 9;
	public static final int INDEX_59_402 = 59;
	public static final int INDEX_4_403 = 4;
	public static final int INDEX_23_404 = 23;
	public static final int INDEX_28_405 = 28;
	public static final int INDEX_1_406 = 1;
	public static final int INDEX_5_407 = 5;
	public static final int INDEX_0_408 = 0;
	public static final int INDEX_54_409 = 54;
	public static final int INDEX_2_410 = 2;
	public static final int INDEX_119_411 = 119;
	public static final int INDEX_6_412 = 6;
	public static final int INDEX_6_413 = 6;
	public static final int INDEX_13_414 = 13;
	public static final int INDEX_2_415 = 2;
	public static final int INDEX_15_416 = 15;
	public static final int INDEX_5_417 = 5;
	public static final int INDEX_0_418 = 0;
	public static final int INDEX_3_419 = 3;
	public static final int INDEX_11_420 = 11;
	public static final int INDEX_5_421 = 5;
	public static final int INDEX_9_422 = 9;
	public static final int INDEX_1_423 = 1;
	public static final int INDEX_99_424 = 99;
	public static final int INDEX_19_425 = 19;
	public static final int INDEX_0_426 = 0;
	public static final int INDEX_80_427 = 80;
	public static final int INDEX_26_428 = 26;
	public static final int INDEX_98_429 = 98;
	public static final int INDEX_45_430 = 45;
	public static final int INDEX_2_431 = 2;
	public static final int INDEX_74_432 = 74;
	public static final int INDEX_76_433 = 76;
	public static final int INDEX_26_434 = 26;
	public static final int INDEX_31_435 = 31;
	public static final int INDEX_67_436 = 67;
	public static final int INDEX_43_437 = 43;
	public static final int INDEX_67_438 = 67;
	public static final int INDEX_6_439 = 6;
	/**
	 * Value 10 is the last slot of each eleven-element array, ARRAY_01, ARRAY_08, ARRAY_09 and
	 * ARRAY_35. For example, ARRAY_01[10] is 2130968811.
	 */
	public static final int INDEX_10_440 = 10;
	public static final int INDEX_104_441 = 104;
	public static final int INDEX_16_442 = 16;
	public static final int INDEX_3_443 = 3;
	public static final int INDEX_44_444 = 44;
	public static final int INDEX_0_445 = 0;
	public static final int INDEX_78_446 = 78;
	public static final int INDEX_14_447 = 14;
	public static final int INDEX_18_448 = 18;
	public static final int INDEX_2_449 = 2;
	public static final int INDEX_22_450 = 22;
	public static final int INDEX_67_451 = 67;
	public static final int INDEX_98_452 = 98;
	public static final int INDEX_15_453 = 15;
	public static final int INDEX_106_454 = 106;
	public static final int INDEX_0_455 = 0;
	public static final int INDEX_15_456 = 15;
	public static final int INDEX_3_457 = 3;
	public static final int INDEX_37_458 = 37;
	public static final int INDEX_93_459 = 93;
	public static final int INDEX_66_460 = 66;
	public static final int INDEX_88_461 = 88;
	/**
	 * Value 5 is the last slot of the six-element ARRAY_20 and ARRAY_25. For example, ARRAY_20[5]
	 * reads 2130969629. It throws for every array with five elements or fewer.
	 */
	public static final int INDEX_5_462 = 5;
	public static final int INDEX_1_463 = 1;
	public static final int INDEX_17_464 = 17;
	public static final int INDEX_73_465 = 73;
	public static final int INDEX_76_466 = 76;
	public static final int INDEX_12_467 = 12;
	public static final int INDEX_0_468 = 0;
	public static final int INDEX_19_469 = 19;
	public static final int INDEX_70_470 = 70;
	public static final int INDEX_13_471 = 13;
	public static final int INDEX_65_472 = 65;
	public static final int INDEX_112_473 = 112;
	public static final int INDEX_3_474 = 3;
	public static final int INDEX_13_475 = 13;
	public static final int INDEX_14_476 = 14;
	public static final int INDEX_23_477 = 23;
	public static final int INDEX_83_478 = 83;
	public static final int INDEX_1_479 = 1;
	public static final int INDEX_19_480 = 19;
	public static final int INDEX_81_481 = 81;
	public static final int INDEX_75_482 = 75;
	public static final int INDEX_30_483 = 30;
	public static final int INDEX_3_484 = 3;
	public static final int INDEX_2_485 = 2;
	public static final int INDEX_87_486 = 87;
	public static final int INDEX_0_487 = 0;
	public static final int INDEX_51_488 = 51;
	public static final int INDEX_36_489 = 36;
	public static final int INDEX_29_490 = 29;
	public static final int INDEX_14_491 = 14;
	public static final int INDEX_32_492 = 32;
	public static final int INDEX_8_493 = 8;
	public static final int INDEX_9_494 = 9;
	public static final int INDEX_18_495 = 18;
	public static final int INDEX_73_496 = 73;
	public static final int INDEX_0_497 = 0;
	public static final int INDEX_8_498 = 8;
	public static final int INDEX_70_499 = 70;
	public static final int INDEX_64_500 = 64;
	public static final int INDEX_2_501 = 2;
	public static final int INDEX_6_502 = 6;
	public static final int INDEX_5_503 = 5;
	public static final int INDEX_2_504 = 2;
	public static final int INDEX_61_505 = 61;
	public static final int INDEX_0_506 = 0;
	public static final int INDEX_3_507 = 3;
	public static final int INDEX_7_508 = 7;
	public static final int INDEX_4_509 = 4;
	/**
	 * Index 16 is where ARRAY_12 and ARRAY_17 part, after matching at indexes 0 to 15.
	 * ARRAY_12[16] is 2130970249, while ARRAY_17[16] is 2130970248.
	 */
	public static final int INDEX_16_510 = 16;
	public static final int INDEX_5_511 = 5;
	public static final int INDEX_0_512 = 0;
	public static final int INDEX_1_513 = 1;
	public static final int INDEX_58_514 = 58;
	public static final int INDEX_15_515 = 15;
	public static final int INDEX_120_516 = 120;
	public static final int INDEX_0_517 = 0;
	public static final int INDEX_1_518 = 1;
	public static final int INDEX_3_519 = 3;
	public static final int INDEX_61_520 = 61;
	public static final int INDEX_0_521 = 0;
	public static final int INDEX_12_522 = 12;
	public static final int INDEX_31_523 = 31;
	public static final int INDEX_2_524 = 2;
	public static final int INDEX_1_525 = 1;
	public static final int INDEX_3_526 = 3;
	public static final int INDEX_82_527 = 82;
	public static final int INDEX_6_528 = 6;
	public static final int INDEX_19_529 = 19;
	public static final int INDEX_60_530 = 60;
	public static final int INDEX_28_531 = 28;
	public static final int INDEX_34_532 = 34;
	public static final int INDEX_7_533 = 7;
	public static final int INDEX_2_534 = 2;
	public static final int INDEX_14_535 = 14;
	public static final int INDEX_107_536 = 107;
	public static final int INDEX_1_537 = 1;
	public static final int INDEX_56_538 = 56;
	public static final int INDEX_8_539 = 8;
	public static final int INDEX_7_540 = 7;
	public static final int INDEX_0_541 = 0;
	public static final int INDEX_77_542 = 77;
	public static final int INDEX_81_543 = 81;
	public static final int INDEX_114_544 = 114;
	public static final int INDEX_13_545 = 13;
	public static final int INDEX_39_546 = 39;
	public static final int INDEX_69_547 = 69;
	public static final int INDEX_72_548 = 72;
	public static final int INDEX_5_549 = 5;
	public static final int INDEX_7_550 = 7;
	public static final int INDEX_17_551 = 17;
	public static final int INDEX_96_552 = 96;
	public static final int INDEX_31_553 = 31;
	public static final int INDEX_6_554 = 6;
	public static final int INDEX_34_555 = 34;
	public static final int INDEX_64_556 = 64;
	public static final int INDEX_1_557 = 1;
	public static final int INDEX_2_558 = 2;
	public static final int INDEX_10_559 = 10;
	public static final int INDEX_32_560 = 32;
	public static final int INDEX_101_561 = 101;
	public static final int INDEX_1_562 = 1;
	public static final int INDEX_111_563 = 111;
	public static final int INDEX_66_564 = 66;
	public static final int INDEX_62_565 = 62;
	public static final int INDEX_88_566 = 88;
	public static final int INDEX_56_567 = 56;
	public static final int INDEX_14_568 = 14;
	public static final int INDEX_25_569 = 25;
	public static final int INDEX_5_570 = 5;
	public static final int INDEX_6_571 = 6;
	public static final int INDEX_11_572 = 11;
	public static final int INDEX_7_573 = 7;
	public static final int INDEX_4_574 = 4;
	public static final int INDEX_1_575 = 1;
	public static final int INDEX_25_576 = 25;
	public static final int INDEX_62_577 = 62;
	public static final int INDEX_109_578 = 109;
	public static final int INDEX_3_579 = 3;
	public static final int INDEX_42_580 = 42;
	public static final int INDEX_10_581 = 10;
	public static final int INDEX_66_582 = 66;
	public static final int INDEX_4_583 = 4;
	public static final int INDEX_71_584 = 71;
	public static final int INDEX_1_585 = 1;
	public static final int INDEX_4_586 = 4;
	public static final int INDEX_5_587 = 5;
	public static final int INDEX_16_588 = 16;
	public static final int INDEX_0_589 = 0;
	public static final int INDEX_17_590 = 17;
	public static final int INDEX_22_591 = 22;
	public static final int INDEX_9_592 = 9;
	public static final int INDEX_6_593 = 6;
	public static final int INDEX_5_594 = 5;
	public static final int INDEX_85_595 = 85;
	public static final int INDEX_49_596 = 49;
	public static final int INDEX_11_597 = 11;
	public static final int INDEX_13_598 = 13;
	public static final int INDEX_4_599 = 4;
	public static final int INDEX_1_600 = 1;
	public static final int INDEX_1_601 = 1;
	/**
	 * Value 25 equals the length of ARRAY_24, so it throws there. It is in range for the longer
	 * arrays, such as ARRAY_19.
	 */
	public static final int INDEX_25_602 = 25;
	public static final int INDEX_32_603 = 32;
	public static final int INDEX_8_604 = 8;
	public static final int INDEX_0_605 = 0;
	public static final int INDEX_0_606 = 0;
	public static final int INDEX_46_607 = 46;
	public static final int INDEX_58_608 = 58;
	public static final int INDEX_3_609 = 3;
	public static final int INDEX_29_610 = 29;
	public static final int INDEX_6_611 = 6;
	public static final int INDEX_57_612 = 57;
	public static final int INDEX_0_613 = 0;
	public static final int INDEX_4_614 = 4;
	public static final int INDEX_11_615 = 11;
	public static final int INDEX_6_616 = 6;
	public static final int INDEX_3_617 = 3;
	public static final int INDEX_23_618 = 23;
	/**
	 * This is the 619th and last constant. Nothing ties a constant to an array, so a new one is
	 * checked against a length only when a read runs.
	 */
	public static final int INDEX_10_619 = 10;
	/**
	 * The final modifier fixes only the reference. Elements can still be assigned, and every
	 * reader shares this one array object, so a write to an element would be seen by all of them.
	 * The eleven values are consecutive, so ARRAY_01[i] is 2130968801 plus i for i from 0 to 10:
	 * index 4 gives 2130968805.
	 */
	public static final int[] ARRAY_01 =
	{
		2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808,
		2130968809, 2130968810, 2130968811
	};
	/**
	 * This is the longest array, with 124 elements, and the only one in which every index
	 * constant, 0 to 123, is in range. The first 27 values, indexes 0 to 26, are below 17 million,
	 * and the rest are above 2.13 billion, all in ascending order. That order is what
	 * java.util.Arrays.binarySearch needs. Inserting a value shifts every later position by one,
	 * which moves what an index counted from this array reads. Values this close to 2147483647
	 * overflow int when added: 2130969241 + 16842948 exceeds it.
	 */
	public static final int[] ARRAY_02 =
	{
		16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
		16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
		16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968659, 2130968662,
		2130968716, 2130968717, 2130968718, 2130968814, 2130968990, 2130968991, 2130969107, 2130969241,
		2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249,
		2130969250, 2130969251, 2130969252, 2130969253, 2130969255, 2130969256, 2130969257, 2130969258,
		2130969259, 2130969295, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443,
		2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451,
		2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459,
		2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467,
		2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475,
		2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483,
		2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492,
		2130969493, 2130969496, 2130969501, 2130969670, 2130969677, 2130969745, 2130969763, 2130969772,
		2130969796, 2130969797, 2130969798, 2130970219, 2130970221, 2130970223, 2130970244
	};
	/**
	 * There are 115 elements, ascending, with indexes 0 to 114. Besides the values shared with
	 * ARRAY_02, it holds some that ARRAY_02 lacks, such as 16842965 to 16842969 and 16844091 to
	 * 16844092.
	 */
	public static final int[] ARRAY_03 =
	{
		16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
		16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
		16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968716, 2130968717, 2130968718,
		2130968814, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968987, 2130968990,
		2130968991, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247,
		2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969255, 2130969256,
		2130969257, 2130969258, 2130969259, 2130969295, 2130969430, 2130969438, 2130969439, 2130969440,
		2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448,
		2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456,
		2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464,
		2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472,
		2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480,
		2130969481, 2130969482, 2130969483, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489,
		2130969490, 2130969491, 2130969492, 2130969493, 2130969496, 2130969497, 2130969501
	};
	/**
	 * Four consecutive values, so ARRAY_04[i] is 2130969807 plus i for i from 0 to 3.
	 */
	public static final int[] ARRAY_04 =
	{
		2130969807, 2130969808, 2130969809, 2130969810
	};
	/**
	 * Two values, so only indexes 0 and 1 are valid.
	 */
	public static final int[] ARRAY_05 =
	{
		2130969010, 2130969768
	};
	/**
	 * There are 108 elements. The first 34 equal those of ARRAY_02, but from index 34 on the
	 * positions differ, because this array omits several values that ARRAY_02 holds.
	 */
	public static final int[] ARRAY_06 =
	{
		16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
		16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
		16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968659, 2130968662,
		2130968716, 2130968717, 2130968718, 2130968814, 2130968990, 2130969107, 2130969241, 2130969242,
		2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
		2130969251, 2130969252, 2130969253, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259,
		2130969295, 2130969438, 2130969439, 2130969440, 2130969444, 2130969448, 2130969449, 2130969450,
		2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460,
		2130969461, 2130969462, 2130969463, 2130969464, 2130969467, 2130969472, 2130969473, 2130969476,
		2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969485,
		2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493,
		2130969496, 2130969501, 2130969670, 2130969677, 2130969678, 2130969745, 2130969763, 2130969772,
		2130969796, 2130969797, 2130969798, 2130970219, 2130970221, 2130970223, 2130970244
	};
	/**
	 * There are 123 elements. It matches ARRAY_02 at indexes 0 to 12, then holds 16843189 and
	 * 16843190, which ARRAY_02 lacks. Later it omits other values that ARRAY_02 holds, so an index
	 * reads different data from the two arrays except where these shifts cancel out.
	 */
	public static final int[] ARRAY_07 =
	{
		16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
		16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
		16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
		2130968659, 2130968662, 2130968716, 2130968717, 2130968718, 2130968814, 2130968986, 2130968990,
		2130968991, 2130969082, 2130969107, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245,
		2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253,
		2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969295, 2130969438, 2130969439,
		2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447,
		2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455,
		2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464,
		2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472,
		2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969480, 2130969481,
		2130969482, 2130969483, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490,
		2130969491, 2130969492, 2130969493, 2130969496, 2130969501, 2130969670, 2130969677, 2130969745,
		2130969763, 2130969772, 2130969798, 2130969946, 2130970221, 2130970223
	};
	/**
	 * Eleven ascending values that are not all consecutive: 2130969058 is followed by 2130969060.
	 * Adding a fixed offset to the index therefore does not yield the element.
	 */
	public static final int[] ARRAY_08 =
	{
		2130968673, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969060,
		2130969061, 2130969062, 2130969615
	};
	/**
	 * Eleven consecutive values, so ARRAY_09[i] is 2130969284 plus i: index 10 gives 2130969294.
	 */
	public static final int[] ARRAY_09 =
	{
		2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291,
		2130969292, 2130969293, 2130969294
	};
	/**
	 * Fourteen ascending values, indexes 0 to 13.
	 */
	public static final int[] ARRAY_10 =
	{
		2130968656, 2130968744, 2130968766, 2130969027, 2130969048, 2130969345, 2130969346, 2130969347,
		2130969348, 2130969727, 2130969820, 2130969821, 2130969823, 2130970246
	};
	/**
	 * There are 19 elements. ARRAY_34 equals this array's elements at indexes 1 to 11, followed by
	 * 2130970219. That is this array's index 15 value, and ARRAY_34 holds it at index 11.
	 */
	public static final int[] ARRAY_11 =
	{
		16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
		16843560, 16843770, 16843840, 2130969052, 2130969277, 2130969670, 2130969678, 2130970219, 2130970221,
		2130970223
	};
	/**
	 * There are 21 elements. It shares indexes 0 to 15 with ARRAY_17 and differs from index 16 on.
	 * It differs from ARRAY_11 already at index 1, where it holds 16843554 instead of 16843552.
	 */
	public static final int[] ARRAY_12 =
	{
		16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
		16843840, 2130969052, 2130969277, 2130969670, 2130969678, 2130970221, 2130970223, 2130970249,
		2130970250, 2130970251, 2130970252, 2130970254
	};
	/**
	 * Length zero, so every indexed read throws ArrayIndexOutOfBoundsException, even with index 0,
	 * while a for-each loop over it runs no passes.
	 */
	public static final int[] ARRAY_13 =
	{
	};
	/**
	 * Each array initializer creates its own object, so ARRAY_13, ARRAY_14 and ARRAY_15 are
	 * distinct under ==, although java.util.Arrays.equals reports any two of them equal.
	 */
	public static final int[] ARRAY_14 =
	{
	};
	/**
	 * Another empty array, subject to the same rules as ARRAY_13: no index is valid.
	 */
	public static final int[] ARRAY_15 =
	{
	};
	/**
	 * Twelve ascending values, indexes 0 to 11. None is below 17 million.
	 */
	public static final int[] ARRAY_16 =
	{
		2130969052, 2130969107, 2130969277, 2130969404, 2130969678, 2130969745, 2130969747, 2130969748,
		2130969749, 2130969750, 2130969896, 2130970221
	};
	/**
	 * There are 21 elements. The last five, from index 16, run from 2130970248 to 2130970252,
	 * whereas ARRAY_12 runs from 2130970249 to 2130970252 and then skips to 2130970254.
	 */
	public static final int[] ARRAY_17 =
	{
		16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
		16843840, 2130969052, 2130969277, 2130969670, 2130969678, 2130970221, 2130970223, 2130970248,
		2130970249, 2130970250, 2130970251, 2130970252
	};
	/**
	 * Thirteen ascending values, indexes 0 to 12.
	 */
	public static final int[] ARRAY_18 =
	{
		2130969277, 2130969678, 2130969679, 2130969680, 2130969709, 2130969711, 2130969712, 2130970225,
		2130970226, 2130970227, 2130970241, 2130970242, 2130970243
	};
	/**
	 * There are 76 elements, so the largest valid index is 75. Its last four values, 2130969601,
	 * 2130969607, 2130969617 and 2130969622, appear in none of the longer arrays above.
	 */
	public static final int[] ARRAY_19 =
	{
		16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
		2130968716, 2130968717, 2130968718, 2130968814, 2130968990, 2130968991, 2130969295, 2130969438,
		2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446,
		2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454,
		2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462,
		2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470,
		2130969471, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479,
		2130969480, 2130969481, 2130969482, 2130969483, 2130969485, 2130969486, 2130969487, 2130969488,
		2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969496, 2130969501, 2130969601,
		2130969607, 2130969617, 2130969622
	};
	/**
	 * Six consecutive values, so ARRAY_20[i] is 2130969624 plus i for i from 0 to 5.
	 */
	public static final int[] ARRAY_20 =
	{
		2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629
	};
	/**
	 * Ten ascending values, indexes 0 to 9.
	 */
	public static final int[] ARRAY_21 =
	{
		2130968659, 2130968662, 2130969107, 2130969669, 2130969677, 2130969745, 2130969796, 2130969797,
		2130969798, 2130970221
	};
	/**
	 * Eight consecutive values, so ARRAY_22[i] is 2130969659 plus i: index 7 gives 2130969666.
	 */
	public static final int[] ARRAY_22 =
	{
		2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666
	};
	/**
	 * Two values that are not adjacent, 2130969710 and 2130969713. Only indexes 0 and 1 are valid.
	 */
	public static final int[] ARRAY_23 =
	{
		2130969710, 2130969713
	};
	/**
	 * There are 25 elements. The first nine, indexes 0 to 8, are below 17 million, and indexes 9
	 * to 24 are above 2.13 billion.
	 */
	public static final int[] ARRAY_24 =
	{
		16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108, 16843692, 16844085,
		2130968745, 2130968746, 2130969824, 2130970079, 2130970080, 2130970081, 2130970082, 2130970083,
		2130970101, 2130970102, 2130970103, 2130970104, 2130970108, 2130970109, 2130970110, 2130970111
	};
	/**
	 * Six ascending values, so indexes 0 to 5 are valid.
	 */
	public static final int[] ARRAY_25 =
	{
		2130968666, 2130969049, 2130969430, 2130969630, 2130969670, 2130969881
	};
	/**
	 * Two values, so only indexes 0 and 1 are valid.
	 */
	public static final int[] ARRAY_26 =
	{
		2130969068, 2130969431
	};
	/**
	 * Three consecutive values, so indexes 0 to 2 give 2130970023 to 2130970025.
	 */
	public static final int[] ARRAY_27 =
	{
		2130970023, 2130970024, 2130970025
	};
	/**
	 * Two values, so only indexes 0 and 1 are valid.
	 */
	public static final int[] ARRAY_28 =
	{
		2130968870, 2130970022
	};
	/**
	 * Nineteen ascending values, so indexes 0 to 18 are valid.
	 */
	public static final int[] ARRAY_29 =
	{
		2130968675, 2130969104, 2130969105, 2130969106, 2130969505, 2130969597, 2130969606, 2130969681,
		2130969703, 2130969715, 2130969819, 2130969930, 2130969931, 2130969932, 2130969933, 2130969934,
		2130970190, 2130970191, 2130970192
	};
	/**
	 * Five values. Indexes 0 and 1 hold the smaller range and indexes 2 to 4 the larger one.
	 */
	public static final int[] ARRAY_30 =
	{
		16842972, 16843551, 2130969472, 2130969670, 2130970244
	};
	/**
	 * Two values. Index 1 holds 2130968992, which is also ARRAY_36[0].
	 */
	public static final int[] ARRAY_31 =
	{
		16842960, 2130968992
	};
	/**
	 * A single element, so only index 0 is valid and reads 2130969072.
	 */
	public static final int[] ARRAY_32 =
	{
		2130969072
	};
	/**
	 * Fourteen ascending values. Indexes 0 to 8 are below 17 million.
	 */
	public static final int[] ARRAY_33 =
	{
		16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107, 16843108, 16843692,
		2130968745, 2130968746, 2130970091, 2130970101, 2130970102
	};
	/**
	 * Twelve ascending values, indexes 0 to 11. As noted at ARRAY_11, they repeat that array's run
	 * from index 1 to 11 and end with 2130970219.
	 */
	public static final int[] ARRAY_34 =
	{
		16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
		16843770, 16843840, 2130970219
	};
	/**
	 * Eleven ascending values, so index 10 is the last and reads 2130970222.
	 */
	public static final int[] ARRAY_35 =
	{
		16842960, 2130968683, 2130968988, 2130968989, 2130969124, 2130969431, 2130969667, 2130969745,
		2130969937, 2130970220, 2130970222
	};
	/**
	 * Five ascending values. Indexes 1 to 4 are consecutive, running from 2130969812 to
	 * 2130969815.
	 */
	public static final int[] ARRAY_36 =
	{
		2130968992, 2130969812, 2130969813, 2130969814, 2130969815
	};
	/**
	 * Fifteen ascending values, so indexes 0 to 14 are valid.
	 */
	public static final int[] ARRAY_37 =
	{
		16842960, 2130968598, 2130968599, 2130968869, 2130969124, 2130969339, 2130969340, 2130969667,
		2130969678, 2130969714, 2130969745, 2130969849, 2130970220, 2130970229, 2130970240
	};
	/**
	 * A single element, 2130968987, readable only at index 0. The same value sits at ARRAY_03[34].
	 */
	public static final int[] ARRAY_38 =
	{
		2130968987
	};
}
