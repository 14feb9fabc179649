/*
 * Holds a fixed table of named int values and int arrays and does no work of its own. There are no
 * methods, and every member is a public static final field that other code reads directly. The
 * scalar fields are compile-time constants, so their values are copied into each class that reads
 * them when that class is compiled. The arrays, by contrast, are built once when this class is
 * initialized. Values repeat freely among the scalar fields, and every array keeps its elements in
 * strictly rising order with no repeats, so editing an entry means recompiling readers and
 * respecting array order and positions.
 */
package unnamed;

/**
 * Marked final so it cannot be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance carries no state because every field is static.
 */
public final class ResourceIds5 {
    /**
     * Each scalar field is initialized with a literal, which makes it a constant variable. A class
     * compiled against this one gets the number 6 itself rather than a reference to resourceId1.
     * An edited value takes effect in other classes only after they are recompiled, and a reader
     * that touches only such constants does not cause this class to be initialized.
     */
    public static final int resourceId1 = 6;
    public static final int resourceId2 = 2;
    /**
     * The value 0 recurs on many fields, for example resourceId3, resourceId10 and resourceId11,
     * so a value seen at run time cannot be mapped back to a single field name. Two equal fields
     * used as labels in one switch statement fail to compile as duplicate case labels.
     */
    public static final int resourceId3 = 0;
    public static final int resourceId4 = 1;
    public static final int resourceId5 = 40;
    public static final int resourceId6 = 34;
    public static final int resourceId7 = 23;
    public static final int resourceId8 = 19;
    public static final int resourceId9 = 4;
    public static final int resourceId10 = 0;
    public static final int resourceId11 = 0;
    /**
     * The numeric suffix in a name does not track the value: resourceId12 holds 67 while
     * resourceId13, right after it, holds 3. Neither the listing order nor the suffix can be used
     * to find or bound a value.
     */
    public static final int resourceId12 = 67;
    public static final int resourceId13 = 3;
    /**
     * resourceId14, resourceId15 and resourceId16 all hold 8. Each is still its own constant, so
     * any one of them can be changed without touching the other two.
     */
    public static final int resourceId14 = 8;
    public static final int resourceId15 = 8;
    public static final int resourceId16 = 8;
    public static final int resourceId17 = 3;
    public static final int resourceId18 = 0;
    public static final int resourceId19 = 4;
    /**
     * resourceId19 and resourceId20 both hold 4, and resourceId17 and resourceId22 both hold 3.
     * Equal numbers here are a coincidence of literals, not a link, since each name is bound to
     * its own initializer.
     */
    public static final int resourceId20 = 4;
    public static final int resourceId21 = 8;
    public static final int resourceId22 = 3;
    /**
     * 15 on resourceId23 recurs on resourceId52 and resourceId95 further down. A reader comparing
     * a value against resourceId23 gets true for those fields' values as well.
     */
    public static final int resourceId23 = 15;
    public static final int resourceId24 = 37;
    public static final int resourceId25 = 19;
    public static final int resourceId26 = 19;
    public static final int resourceId27 = 5;
    public static final int resourceId28 = 33;
    public static final int resourceId29 = 58;
    public static final int resourceId30 = 4;
    public static final int resourceId31 = 1;
    public static final int resourceId32 = 2;
    public static final int resourceId33 = 2;
    public static final int resourceId34 = 23;
    public static final int resourceId35 = 23;
    public static final int resourceId36 = 10;
    public static final int resourceId37 = 19;
    public static final int resourceId38 = 5;
    public static final int resourceId39 = 1;
    public static final int resourceId40 = 10;
    public static final int resourceId41 = 0;
    public static final int resourceId42 = 17;
    public static final int resourceId43 = 4;
    public static final int resourceId44 = 1;
    /**
     * 71 here sits between 1 and 6 on the neighbouring fields. Values jump up and down from one
     * field to the next, so the order of declaration says nothing about magnitude.
     */
    public static final int resourceId45 = 71;
    public static final int resourceId46 = 6;
    public static final int resourceId47 = 0;
    public static final int resourceId48 = 41;
    public static final int resourceId49 = 3;
    public static final int resourceId50 = 0;
    public static final int resourceId51 = 0;
    public static final int resourceId52 = 15;
    public static final int resourceId53 = 5;
    public static final int resourceId54 = 50;
    public static final int resourceId55 = 20;
    public static final int resourceId56 = 8;
    public static final int resourceId57 = 4;
    public static final int resourceId58 = 0;
    public static final int resourceId59 = 30;
    public static final int resourceId60 = 69;
    public static final int resourceId61 = 16;
    public static final int resourceId62 = 0;
    public static final int resourceId63 = 7;
    public static final int resourceId64 = 3;
    public static final int resourceId65 = 3;
    public static final int resourceId66 = 22;
    public static final int resourceId67 = 13;
    public static final int resourceId68 = 21;
    public static final int resourceId69 = 31;
    public static final int resourceId70 = 4;
    public static final int resourceId71 = 22;
    public static final int resourceId72 = 1;
    public static final int resourceId73 = 17;
    public static final int resourceId74 = 36;
    public static final int resourceId75 = 24;
    public static final int resourceId76 = 1;
    public static final int resourceId77 = 11;
    public static final int resourceId78 = 40;
    public static final int resourceId79 = 8;
    public static final int resourceId80 = 5;
    public static final int resourceId81 = 13;
    public static final int resourceId82 = 1;
    public static final int resourceId83 = 17;
    public static final int resourceId84 = 5;
    public static final int resourceId85 = 9;
    public static final int resourceId86 = 13;
    public static final int resourceId87 = 0;
    public static final int resourceId88 = 1;
    public static final int resourceId89 = 1;
    public static final int resourceId90 = 10;
    public static final int resourceId91 = 18;
    public static final int resourceId92 = 0;
    public static final int resourceId93 = 16;
    public static final int resourceId94 = 12;
    public static final int resourceId95 = 15;
    public static final int resourceId96 = 0;
    /**
     * resourceId96 and resourceId97 both hold 0, as do many other fields. A test such as value ==
     * resourceId96 is therefore true for every one of them.
     */
    public static final int resourceId97 = 0;
    public static final int resourceId98 = 34;
    public static final int resourceId99 = 5;
    public static final int resourceId100 = 27;
    public static final int resourceId101 = 9;
    public static final int resourceId102 = 20;
    public static final int resourceId103 = 23;
    public static final int resourceId104 = 8;
    public static final int resourceId105 = 6;
    public static final int resourceId106 = 24;
    public static final int resourceId107 = 19;
    public static final int resourceId108 = 4;
    public static final int resourceId109 = 21;
    public static final int resourceId110 = 13;
    public static final int resourceId111 = 7;
    public static final int resourceId112 = 3;
    public static final int resourceId113 = 2;
    public static final int resourceId114 = 9;
    public static final int resourceId115 = 17;
    public static final int resourceId116 = 2;
    public static final int resourceId117 = 22;
    public static final int resourceId118 = 0;
    public static final int resourceId119 = 25;
    public static final int resourceId120 = 32;
    public static final int resourceId121 = 44;
    public static final int resourceId122 = 29;
    public static final int resourceId123 = 41;
    public static final int resourceId124 = 3;
    public static final int resourceId125 = 68;
    public static final int resourceId126 = 4;
    public static final int resourceId127 = 5;
    public static final int resourceId128 = 3;
    public static final int resourceId129 = 3;
    public static final int resourceId130 = 0;
    public static final int resourceId131 = 2;
    public static final int resourceId132 = 53;
    public static final int resourceId133 = 4;
    public static final int resourceId134 = 22;
    public static final int resourceId135 = 17;
    public static final int resourceId136 = 9;
    public static final int resourceId137 = 4;
    public static final int resourceId138 = 6;
    public static final int resourceId139 = 28;
    public static final int resourceId140 = 25;
    public static final int resourceId141 = 29;
    public static final int resourceId142 = 16;
    public static final int resourceId143 = 2;
    public static final int resourceId144 = 9;
    public static final int resourceId145 = 6;
    public static final int resourceId146 = 52;
    public static final int resourceId147 = 20;
    public static final int resourceId148 = 6;
    public static final int resourceId149 = 4;
    public static final int resourceId150 = 7;
    public static final int resourceId151 = 0;
    public static final int resourceId152 = 2;
    public static final int resourceId153 = 2;
    public static final int resourceId154 = 24;
    public static final int resourceId155 = 5;
    public static final int resourceId156 = 4;
    public static final int resourceId157 = 15;
    public static final int resourceId158 = 8;
    public static final int resourceId159 = 2;
    public static final int resourceId160 = 0;
    public static final int resourceId161 = 1;
    public static final int resourceId162 = 9;
    public static final int resourceId163 = 12;
    public static final int resourceId164 = 27;
    public static final int resourceId165 = 13;
    public static final int resourceId166 = 9;
    public static final int resourceId167 = 11;
    public static final int resourceId168 = 2;
    public static final int resourceId169 = 21;
    public static final int resourceId170 = 19;
    public static final int resourceId171 = 5;
    public static final int resourceId172 = 10;
    public static final int resourceId173 = 39;
    public static final int resourceId174 = 3;
    public static final int resourceId175 = 2;
    public static final int resourceId176 = 30;
    public static final int resourceId177 = 31;
    public static final int resourceId178 = 4;
    public static final int resourceId179 = 18;
    public static final int resourceId180 = 6;
    public static final int resourceId181 = 7;
    public static final int resourceId182 = 4;
    public static final int resourceId183 = 55;
    public static final int resourceId184 = 38;
    public static final int resourceId185 = 5;
    public static final int resourceId186 = 1;
    public static final int resourceId187 = 1;
    public static final int resourceId188 = 7;
    public static final int resourceId189 = 3;
    public static final int resourceId190 = 25;
    public static final int resourceId191 = 7;
    public static final int resourceId192 = 35;
    public static final int resourceId193 = 2;
    public static final int resourceId194 = 32;
    public static final int resourceId195 = 36;
    public static final int resourceId196 = 2;
    public static final int resourceId197 = 11;
    public static final int resourceId198 = 3;
    public static final int resourceId199 = 3;
    public static final int resourceId200 = 1;
    public static final int resourceId201 = 16;
    public static final int resourceId202 = 20;
    public static final int resourceId203 = 6;
    public static final int resourceId204 = 1;
    public static final int resourceId205 = 8;
    public static final int resourceId206 = 0;
    public static final int resourceId207 = 7;
    public static final int resourceId208 = 11;
    public static final int resourceId209 = 1;
    public static final int resourceId210 = 7;
    public static final int resourceId211 = 5;
    public static final int resourceId212 = 0;
    public static final int resourceId213 = 18;
    public static final int resourceId214 = 43;
    /**
     * None of the scalar fields carries a negative value, and numbers reach 74 here on
     * resourceId215. Every one is a plain int, so the declaration itself sets no range on what a
     * value may be changed to.
     */
    public static final int resourceId215 = 74;
    public static final int resourceId216 = 1;
    public static final int resourceId217 = 5;
    public static final int resourceId218 = 56;
    public static final int resourceId219 = 8;
    public static final int resourceId220 = 15;
    public static final int resourceId221 = 26;
    public static final int resourceId222 = 20;
    public static final int resourceId223 = 42;
    public static final int resourceId224 = 12;
    public static final int resourceId225 = 3;
    public static final int resourceId226 = 18;
    public static final int resourceId227 = 13;
    public static final int resourceId228 = 9;
    public static final int resourceId229 = 3;
    public static final int resourceId230 = 0;
    public static final int resourceId231 = 2;
    public static final int resourceId232 = 0;
    public static final int resourceId233 = 1;
    public static final int resourceId234 = 8;
    public static final int resourceId235 = 0;
    public static final int resourceId236 = 12;
    public static final int resourceId237 = 11;
    public static final int resourceId238 = 7;
    public static final int resourceId239 = 5;
    public static final int resourceId240 = 21;
    public static final int resourceId241 = 36;
    public static final int resourceId242 = 6;
    public static final int resourceId243 = 12;
    public static final int resourceId244 = 14;
    public static final int resourceId245 = 37;
    public static final int resourceId246 = 13;
    public static final int resourceId247 = 11;
    public static final int resourceId248 = 66;
    public static final int resourceId249 = 23;
    public static final int resourceId250 = 0;
    public static final int resourceId251 = 0;
    public static final int resourceId252 = 7;
    public static final int resourceId253 = 10;
    public static final int resourceId254 = 5;
    public static final int resourceId255 = 9;
    public static final int resourceId256 = 7;
    public static final int resourceId257 = 21;
    public static final int resourceId258 = 20;
    public static final int resourceId259 = 8;
    public static final int resourceId260 = 3;
    public static final int resourceId261 = 0;
    public static final int resourceId262 = 1;
    public static final int resourceId263 = 15;
    public static final int resourceId264 = 2;
    public static final int resourceId265 = 1;
    public static final int resourceId266 = 28;
    public static final int resourceId267 = 14;
    public static final int resourceId268 = 4;
    public static final int resourceId269 = 7;
    public static final int resourceId270 = 0;
    public static final int resourceId271 = 7;
    public static final int resourceId272 = 0;
    public static final int resourceId273 = 21;
    public static final int resourceId274 = 45;
    public static final int resourceId275 = 12;
    public static final int resourceId276 = 1;
    public static final int resourceId277 = 6;
    public static final int resourceId278 = 2;
    public static final int resourceId279 = 2;
    public static final int resourceId280 = 17;
    public static final int resourceId281 = 6;
    public static final int resourceId282 = 10;
    public static final int resourceId283 = 0;
    public static final int resourceId284 = 4;
    public static final int resourceId285 = 4;
    public static final int resourceId286 = 6;
    /**
     * resourceId287, resourceId288 and resourceId289 hold 14 three times in a row. This is another
     * run of equal constants that cannot be told apart by value.
     */
    public static final int resourceId287 = 14;
    public static final int resourceId288 = 14;
    public static final int resourceId289 = 14;
    public static final int resourceId290 = 6;
    public static final int resourceId291 = 2;
    public static final int resourceId292 = 12;
    public static final int resourceId293 = 11;
    public static final int resourceId294 = 30;
    public static final int resourceId295 = 8;
    public static final int resourceId296 = 24;
    public static final int resourceId297 = 0;
    public static final int resourceId298 = 33;
    public static final int resourceId299 = 7;
    public static final int resourceId300 = 8;
    public static final int resourceId301 = 18;
    public static final int resourceId302 = 0;
    public static final int resourceId303 = 2;
    public static final int resourceId304 = 9;
    public static final int resourceId305 = 0;
    public static final int resourceId306 = 3;
    public static final int resourceId307 = 15;
    public static final int resourceId308 = 0;
    public static final int resourceId309 = 6;
    public static final int resourceId310 = 0;
    public static final int resourceId311 = 26;
    public static final int resourceId312 = 6;
    public static final int resourceId313 = 39;
    public static final int resourceId314 = 12;
    public static final int resourceId315 = 31;
    public static final int resourceId316 = 27;
    public static final int resourceId317 = 16;
    public static final int resourceId318 = 35;
    public static final int resourceId319 = 28;
    public static final int resourceId320 = 38;
    public static final int resourceId321 = 1;
    public static final int resourceId322 = 48;
    public static final int resourceId323 = 3;
    public static final int resourceId324 = 0;
    /**
     * Because these are constant variables, an expression combining them is folded by the
     * compiler. For example, resourceId326 + resourceId325 becomes the literal 135 (70 + 65)
     * inside the reader's compiled code.
     */
    public static final int resourceId325 = 65;
    public static final int resourceId326 = 70;
    /**
     * abstractId departs from the resourceIdN naming but is declared the same way, as a public
     * static final int set from a literal. Its 8 matches resourceId14, so the two are
     * interchangeable by value alone.
     */
    public static final int abstractId = 8;
    public static final int resourceId327 = 9;
    public static final int resourceId328 = 32;
    public static final int resourceId329 = 1;
    public static final int resourceId330 = 1;
    public static final int resourceId331 = 10;
    public static final int resourceId332 = 4;
    public static final int resourceId333 = 72;
    public static final int resourceId334 = 1;
    public static final int resourceId335 = 25;
    public static final int resourceId336 = 10;
    public static final int resourceId337 = 2;
    public static final int resourceId338 = 6;
    /**
     * breakId holds 0, the same as resourceId3 and resourceId339 right after it.
     */
    public static final int breakId = 0;
    public static final int resourceId339 = 0;
    public static final int resourceId340 = 3;
    public static final int resourceId341 = 0;
    public static final int resourceId342 = 12;
    public static final int resourceId343 = 9;
    public static final int resourceId344 = 15;
    public static final int resourceId345 = 4;
    public static final int resourceId346 = 13;
    public static final int resourceId347 = 9;
    public static final int resourceId348 = 0;
    public static final int resourceId349 = 6;
    /**
     * caseId and catchId sit between resourceId349 and resourceId350, holding 7 and 2. The
     * resourceIdN numbering simply continues past them, so adding or removing such a field renames
     * nothing else.
     */
    public static final int caseId = 7;
    public static final int catchId = 2;
    public static final int resourceId350 = 7;
    public static final int resourceId351 = 6;
    public static final int resourceId352 = 28;
    public static final int classId = 10;
    public static final int constId = 1;
    /**
     * continueId holds 22, matching resourceId66 and resourceId71 among others.
     */
    public static final int continueId = 22;
    public static final int resourceId353 = 11;
    public static final int resourceId354 = 29;
    public static final int resourceId355 = 28;
    public static final int resourceId356 = 1;
    public static final int resourceId357 = 2;
    public static final int resourceId358 = 8;
    public static final int resourceId359 = 19;
    public static final int resourceId360 = 3;
    public static final int resourceId361 = 4;
    public static final int defaultId = 2;
    public static final int resourceId362 = 10;
    public static final int resourceId363 = 24;
    public static final int resourceId364 = 2;
    public static final int resourceId365 = 8;
    public static final int resourceId366 = 26;
    public static final int resourceId367 = 1;
    public static final int resourceId368 = 22;
    public static final int resourceId369 = 27;
    public static final int resourceId370 = 3;
    public static final int resourceId371 = 30;
    public static final int resourceId372 = 5;
    public static final int resourceId373 = 9;
    public static final int resourceId374 = 4;
    public static final int resourceId375 = 27;
    public static final int resourceId376 = 6;
    public static final int resourceId377 = 0;
    public static final int elseId = 18;
    public static final int resourceId378 = 6;
    public static final int extendsId = 2;
    public static final int resourceId379 = 0;
    public static final int resourceId380 = 6;
    public static final int resourceId381 = 8;
    public static final int resourceId382 = 16;
    public static final int resourceId383 = 11;
    public static final int resourceId384 = 13;
    public static final int resourceId385 = 29;
    public static final int finalId = 1;
    public static final int finallyId = 17;
    public static final int resourceId386 = 2;
    public static final int resourceId387 = 10;
    /**
     * forId holds 26, the same as resourceId366 a few lines above.
     */
    public static final int forId = 26;
    public static final int resourceId388 = 2;
    public static final int resourceId389 = 1;
    public static final int resourceId390 = 6;
    public static final int resourceId391 = 19;
    public static final int resourceId392 = 2;
    public static final int resourceId393 = 11;
    public static final int resourceId394 = 6;
    public static final int resourceId395 = 20;
    public static final int resourceId396 = 0;
    public static final int resourceId397 = 3;
    public static final int resourceId398 = 3;
    public static final int resourceId399 = 9;
    public static final int resourceId400 = 0;
    public static final int resourceId401 = 7;
    public static final int resourceId402 = 17;
    public static final int resourceId403 = 2;
    public static final int resourceId404 = 0;
    public static final int resourceId405 = 1;
    public static final int resourceId406 = 16;
    public static final int resourceId407 = 3;
    public static final int resourceId408 = 0;
    /**
     * As a compile-time constant, resourceId409 may serve as a case label or an annotation value.
     * It appears in compiled readers as 59, not as a field access.
     */
    public static final int resourceId409 = 59;
    public static final int resourceId410 = 8;
    public static final int resourceId411 = 18;
    public static final int resourceId412 = 9;
    public static final int resourceId413 = 1;
    public static final int resourceId414 = 2;
    public static final int resourceId415 = 3;
    public static final int resourceId416 = 5;
    public static final int resourceId417 = 29;
    public static final int resourceId418 = 26;
    /**
     * implementsId and instanceofId, two lines apart, both hold 3. importId holds 8 and
     * interfaceId holds 15.
     */
    public static final int implementsId = 3;
    public static final int importId = 8;
    public static final int instanceofId = 3;
    public static final int interfaceId = 15;
    public static final int resourceId419 = 3;
    public static final int resourceId420 = 3;
    public static final int resourceId421 = 16;
    public static final int resourceId422 = 19;
    public static final int resourceId423 = 5;
    public static final int resourceId424 = 35;
    public static final int resourceId425 = 22;
    public static final int resourceId426 = 10;
    public static final int resourceId427 = 54;
    public static final int resourceId428 = 23;
    public static final int resourceId429 = 10;
    public static final int resourceId430 = 62;
    public static final int resourceId431 = 9;
    public static final int resourceId432 = 1;
    public static final int resourceId433 = 5;
    public static final int resourceId434 = 22;
    public static final int resourceId435 = 7;
    public static final int resourceId436 = 36;
    public static final int resourceId437 = 39;
    public static final int resourceId438 = 2;
    public static final int resourceId439 = 4;
    public static final int resourceId440 = 4;
    public static final int resourceId441 = 1;
    public static final int resourceId442 = 26;
    public static final int resourceId443 = 1;
    public static final int resourceId444 = 5;
    public static final int resourceId445 = 7;
    public static final int resourceId446 = 6;
    public static final int resourceId447 = 1;
    public static final int resourceId448 = 24;
    public static final int resourceId449 = 4;
    public static final int resourceId450 = 4;
    public static final int resourceId451 = 1;
    public static final int resourceId452 = 3;
    public static final int resourceId453 = 23;
    public static final int resourceId454 = 17;
    public static final int resourceId455 = 21;
    public static final int resourceId456 = 11;
    public static final int resourceId457 = 33;
    public static final int resourceId458 = 1;
    public static final int resourceId459 = 16;
    public static final int resourceId460 = 1;
    public static final int resourceId461 = 31;
    public static final int resourceId462 = 17;
    public static final int resourceId463 = 10;
    public static final int resourceId464 = 34;
    public static final int resourceId465 = 5;
    public static final int resourceId466 = 5;
    public static final int resourceId467 = 10;
    public static final int resourceId468 = 4;
    public static final int resourceId469 = 4;
    public static final int resourceId470 = 3;
    public static final int resourceId471 = 0;
    public static final int resourceId472 = 25;
    public static final int resourceId473 = 32;
    public static final int resourceId474 = 13;
    public static final int resourceId475 = 7;
    public static final int resourceId476 = 16;
    public static final int resourceId477 = 20;
    public static final int resourceId478 = 32;
    public static final int resourceId479 = 16;
    public static final int resourceId480 = 4;
    public static final int resourceId481 = 15;
    public static final int resourceId482 = 22;
    public static final int resourceId483 = 1;
    public static final int resourceId484 = 7;
    public static final int resourceId485 = 12;
    public static final int resourceId486 = 0;
    public static final int resourceId487 = 2;
    public static final int resourceId488 = 12;
    public static final int resourceId489 = 17;
    public static final int resourceId490 = 2;
    /**
     * nativeId holds 14, as does packageId further down.
     */
    public static final int nativeId = 14;
    public static final int resourceId491 = 0;
    public static final int resourceId492 = 47;
    public static final int resourceId493 = 15;
    public static final int newId = 9;
    public static final int resourceId494 = 16;
    public static final int resourceId495 = 10;
    public static final int resourceId496 = 4;
    public static final int resourceId497 = 4;
    public static final int resourceId498 = 1;
    public static final int resourceId499 = 61;
    public static final int resourceId500 = 2;
    public static final int resourceId501 = 1;
    public static final int resourceId502 = 51;
    public static final int resourceId503 = 14;
    public static final int resourceId504 = 0;
    public static final int resourceId505 = 1;
    public static final int resourceId506 = 11;
    public static final int resourceId507 = 14;
    public static final int resourceId508 = 9;
    public static final int resourceId509 = 34;
    public static final int packageId = 14;
    public static final int resourceId510 = 11;
    public static final int resourceId511 = 26;
    /**
     * privateId, protectedId and publicId hold 20, 6 and 23. These numbers are no more distinct
     * from the rest than any other field's, with publicId equal to resourceId7.
     */
    public static final int privateId = 20;
    public static final int protectedId = 6;
    public static final int publicId = 23;
    public static final int resourceId512 = 49;
    public static final int resourceId513 = 3;
    public static final int resourceId514 = 3;
    public static final int resourceId515 = 35;
    public static final int resourceId516 = 0;
    public static final int resourceId517 = 8;
    public static final int resourceId518 = 0;
    public static final int resourceId519 = 8;
    public static final int resourceId520 = 2;
    public static final int resourceId521 = 5;
    public static final int resourceId522 = 0;
    public static final int resourceId523 = 6;
    public static final int resourceId524 = 1;
    public static final int resourceId525 = 2;
    public static final int resourceId526 = 21;
    public static final int resourceId527 = 5;
    public static final int resourceId528 = 11;
    public static final int resourceId529 = 21;
    public static final int resourceId530 = 11;
    public static final int resourceId531 = 4;
    public static final int resourceId532 = 2;
    public static final int returnId = 7;
    public static final int resourceId533 = 0;
    public static final int resourceId534 = 12;
    public static final int resourceId535 = 57;
    public static final int resourceId536 = 24;
    public static final int resourceId537 = 37;
    public static final int resourceId538 = 4;
    public static final int resourceId539 = 5;
    public static final int resourceId540 = 5;
    public static final int resourceId541 = 3;
    public static final int resourceId542 = 3;
    public static final int resourceId543 = 12;
    public static final int resourceId544 = 0;
    public static final int resourceId545 = 14;
    public static final int resourceId546 = 4;
    public static final int resourceId547 = 0;
    /**
     * staticId, strictfpId, superId, switchId and synchronizedId follow one another with 9, 5, 11,
     * 4 and 19. No ordering or uniqueness links them.
     */
    public static final int staticId = 9;
    public static final int strictfpId = 5;
    public static final int superId = 11;
    public static final int switchId = 4;
    public static final int synchronizedId = 19;
    public static final int resourceId548 = 24;
    public static final int resourceId549 = 7;
    public static final int resourceId550 = 2;
    public static final int resourceId551 = 5;
    public static final int resourceId552 = 2;
    public static final int resourceId553 = 14;
    public static final int resourceId554 = 5;
    public static final int resourceId555 = 25;
    public static final int resourceId556 = 1;
    /**
     * thisId holds 0, joining the many other zero-valued fields.
     */
    public static final int thisId = 0;
    public static final int throwId = 4;
    public static final int throwsId = 8;
    public static final int resourceId557 = 18;
    public static final int transientId = 5;
    public static final int resourceId558 = 18;
    public static final int tryId = 13;
    public static final int resourceId559 = 4;
    public static final int resourceId560 = 15;
    public static final int resourceId561 = 2;
    public static final int resourceId562 = 9;
    public static final int resourceId563 = 4;
    public static final int resourceId564 = 46;
    public static final int resourceId565 = 3;
    public static final int resourceId566 = 27;
    public static final int resourceId567 = 15;
    public static final int resourceId568 = 60;
    public static final int resourceId569 = 2;
    public static final int resourceId570 = 0;
    public static final int resourceId571 = 12;
    public static final int resourceId572 = 1;
    public static final int resourceId573 = 22;
    public static final int resourceId574 = 7;
    public static final int resourceId575 = 11;
    public static final int resourceId576 = 1;
    public static final int resourceId577 = 0;
    public static final int resourceId578 = 1;
    public static final int resourceId579 = 5;
    public static final int resourceId580 = 4;
    public static final int resourceId581 = 27;
    public static final int resourceId582 = 1;
    public static final int resourceId583 = 16;
    public static final int resourceId584 = 7;
    public static final int resourceId585 = 6;
    public static final int resourceId586 = 6;
    /**
     * volatileId holds 6, equal to resourceId585 and resourceId586 just above it.
     */
    public static final int volatileId = 6;
    public static final int resourceId587 = 1;
    public static final int resourceId588 = 24;
    public static final int resourceId589 = 18;
    public static final int resourceId590 = 6;
    public static final int resourceId591 = 2;
    public static final int resourceId592 = 3;
    public static final int resourceId593 = 21;
    public static final int resourceId594 = 5;
    public static final int whileId = 10;
    public static final int resourceId595 = 15;
    public static final int resourceId596 = 3;
    public static final int resourceId597 = 14;
    public static final int resourceId598 = 9;
    public static final int resourceId599 = 2;
    public static final int resourceId600 = 33;
    public static final int resourceId601 = 2;
    public static final int resourceId602 = 9;
    public static final int resourceId603 = 14;
    /**
     * 73 on resourceId604 is surrounded by 14 and 8. The large values are scattered rather than
     * grouped.
     */
    public static final int resourceId604 = 73;
    public static final int resourceId605 = 8;
    public static final int resourceId606 = 23;
    public static final int resourceId607 = 16;
    public static final int resourceId608 = 12;
    public static final int resourceId609 = 4;
    public static final int resourceId610 = 40;
    public static final int resourceId611 = 2;
    public static final int resourceId612 = 13;
    public static final int resourceId613 = 4;
    public static final int resourceId614 = 0;
    public static final int resourceId615 = 12;
    public static final int resourceId616 = 3;
    public static final int resourceId617 = 13;
    public static final int resourceId618 = 13;
    public static final int resourceId619 = 7;
    public static final int resourceId620 = 0;
    public static final int resourceId621 = 25;
    public static final int resourceId622 = 14;
    public static final int resourceId623 = 10;
    public static final int resourceId624 = 2;
    public static final int resourceId625 = 0;
    public static final int resourceId626 = 1;
    public static final int resourceId627 = 37;
    public static final int resourceId628 = 1;
    public static final int resourceId629 = 11;
    public static final int resourceId630 = 17;
    public static final int resourceId631 = 10;
    public static final int resourceId632 = 4;
    /**
     * This is the last scalar constant. whileId, resourceId631 and this field all hold 10.
     */
    public static final int resourceId633 = 10;

    /**
     * From here on the fields are int arrays. final fixes only which array a field refers to; the
     * elements can still be assigned, and since every reader shares the same array object, any
     * write is seen by all readers. The arrays are filled when the class is initialized and are
     * not copied into readers at compile time. styleable1 has 9 elements, so valid positions run
     * from 0 to 8, and any other index throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] styleable1 = {16842964, 16843919, 16844096, 2130969130, 2130969163, 2130969502, 2130969503, 2130969504, 2130969957};

    /**
     * Every array in this class lists its values in strictly rising order, with no value twice
     * within one array. styleable2, for example, goes 2130969948, 2130969949, 2130969953,
     * 2130969954. Inserting a value in the middle keeps that order but moves every later element
     * up one position.
     */
    public static final int[] styleable2 = {2130969948, 2130969949, 2130969953, 2130969954};

    public static final int[] styleable3 = {2130969498, 2130969499, 2130969500};

    /**
     * styleable4 holds 28 elements at positions 0 to 27. Because of the rising order, an element's
     * position equals the number of smaller values listed before it.
     */
    public static final int[] styleable4 = {2130968674, 2130968686, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130969321, 2130969322, 2130969426, 2130969600, 2130969604, 2130969706, 2130969708, 2130970237, 2130970238};

    /**
     * Wherever an array mixes small values such as 16843065 with values above 2130000000, the
     * rising order puts the small ones first. styleable5 shows this with one small value at
     * position 0.
     */
    public static final int[] styleable5 = {16843065, 2130969306, 2130969352, 2130969355, 2130969360, 2130969618, 2130969875, 2130969877, 2130970194, 2130970197, 2130970214, 2130970247, 2130970253, 2130970255, 2130970256, 2130970257};

    /**
     * gotoIds has the same layout as the styleableN arrays despite its different name: 17 rising
     * values. Several of its values, such as 2130968695 and 2130969130, also appear in other
     * arrays here. Each array holds its own copy, so changing a number in one array leaves the
     * others unchanged.
     */
    public static final int[] gotoIds = {2130968643, 2130968695, 2130969130, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969310, 2130969612, 2130969698, 2130969729, 2130969731, 2130969732, 2130969816};

    public static final int[] styleable6 = {16843072, 2130968985, 2130969376, 2130969850, 2130969861};

    /**
     * styleable7 and styleable59 open with the same five values, from 16843039 to 2130968733, and
     * then differ. They are separate arrays, so neither changes when the other does.
     */
    public static final int[] styleable7 = {16843039, 16843040, 16843840, 2130968695, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968740, 2130968741, 2130968742, 2130968743, 2130969280, 2130969538, 2130969539, 2130969540, 2130969729, 2130969731, 2130969732, 2130969736, 2130969850, 2130969861, 2130969874};

    public static final int[] styleable8 = {2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811};

    /**
     * styleable9 starts with seven values below 2130000000 before the larger ones begin at
     * position 7.
     */
    public static final int[] styleable9 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968823, 2130968824, 2130968828, 2130968829, 2130968832, 2130968833, 2130968834, 2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130968847, 2130968848, 2130968849, 2130968851, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130969149, 2130969307, 2130969329, 2130969335, 2130969818, 2130969850, 2130969861, 2130969880, 2130970090, 2130970105};

    public static final int[] styleable10 = {2130968822, 2130968843, 2130968844, 2130968845, 2130969842, 2130969893, 2130969895};

    public static final int[] styleable11 = {2130969351, 2130969354, 2130969356, 2130969358, 2130969359};

    /**
     * styleable12 has two elements, at positions 0 and 1.
     */
    public static final int[] styleable12 = {2130968871, 2130968874};

    public static final int[] styleable13 = {2130968872, 2130969572, 2130969847};

    public static final int[] styleable14 = {2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130969026, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969196, 2130969273, 2130969603, 2130969826, 2130969828, 2130969958, 2130969971, 2130969973, 2130970143, 2130970145, 2130970146, 2130970153, 2130970154, 2130970157, 2130970162};

    public static final int[] styleable15 = {2130969436, 2130969437};

    /**
     * All three values of styleable16 also occur inside styleable7, in the same relative order.
     * Since every array is sorted, values shared between two arrays always line up in the same
     * relative order.
     */
    public static final int[] styleable16 = {2130968695, 2130969729, 2130969736};

    public static final int[] styleable17 = {2130968886, 2130969130, 2130969186, 2130969187, 2130969307, 2130969880, 2130969885};

    public static final int[] styleable18 = {2130968731, 2130968732};

    public static final int[] styleable19 = {16842766, 2130968695, 2130968696, 2130968747, 2130969130, 2130969149, 2130969204, 2130969205, 2130969307, 2130969324, 2130969602, 2130969792, 2130969818, 2130969850, 2130969861, 2130969880, 2130970231};

    /**
     * styleable20 has one element, 2130968731, which is also the first element of styleable18
     * above. Index 0 is its only valid position.
     */
    public static final int[] styleable20 = {2130968731};

    public static final int[] styleable21 = {2130968695, 2130969536, 2130969538, 2130969539, 2130969540};

    public static final int[] styleable22 = {2130969318, 2130969507};

    public static final int[] styleable23 = {16843017, 16843264, 2130969275};

    public static final int[] styleable24 = {2130969536, 2130969538, 2130969539, 2130969540, 2130969729, 2130969731, 2130969732, 2130969734, 2130969736};

    public static final int[] styleable25 = {2130969350, 2130969357, 2130970210, 2130970212, 2130970213};

    public static final int[] styleable26 = {2130968993, 2130968994, 2130969009, 2130969355, 2130969359};

    public static final int[] styleable27 = {2130968687, 2130968688, 2130968689, 2130968690, 2130968695};

    public static final int[] styleable28 = {2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546};

    public static final int[] styleable29 = {16843296, 16843916, 2130969120, 2130969888, 2130969889, 2130969890, 2130969891};

    public static final int[] styleable30 = {16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968695, 2130968696, 2130969036, 2130969130, 2130969328, 2130969330, 2130969332, 2130969333, 2130969336, 2130969337, 2130969716, 2130969818, 2130969850, 2130969861, 2130969962, 2130969963, 2130970161};

    public static final int[] styleable31 = {16842766, 16843027, 2130968780, 2130969364, 2130969850, 2130969861};

    public static final int[] styleable32 = {16842766, 16843027, 2130968821, 2130969364, 2130969842, 2130969850, 2130969861, 2130969895};

    public static final int[] styleable33 = {16843277, 2130968695, 2130969064, 2130969065, 2130969066, 2130969067, 2130969705, 2130969803, 2130970271, 2130970272, 2130970273};

    public static final int[] styleable34 = {16843191, 16843192, 16843193, 16843194, 2130969373, 2130969387, 2130969388, 2130969395, 2130969396, 2130969401};

    public static final int[] styleable35 = {16843237, 2130968796, 2130968823, 2130968825, 2130968826, 2130968827, 2130968828, 2130969818, 2130969850, 2130969861, 2130969950, 2130969962, 2130969963};

    public static final int[] styleable36 = {16843015, 2130968772, 2130968774, 2130968776, 2130968777, 2130968783, 2130968812, 2130968830, 2130969152, 2130969159, 2130970233};

    public static final int[] styleable37 = {2130969951, 2130969952};

    public static final int[] styleable38 = {2130969095, 2130969097, 2130969098, 2130969100, 2130969428};

    public static final int[] styleable39 = {2130968783, 2130970233};

    /**
     * styleable40 is the pair 2130969850 and 2130969861. The same pair sits as neighbouring
     * elements in styleable7, styleable9, styleable19 and styleable68, among others.
     */
    public static final int[] styleable40 = {2130969850, 2130969861};

    public static final int[] styleable41 = {2130969063, 2130969960};

    public static final int[] styleable42 = {2130970118, 2130970119, 2130970120, 2130970121, 2130970199, 2130970200, 2130970201};

    public static final int[] styleable43 = {16843958, 16844144, 16844159, 2130969271, 2130969506};

    public static final int[] styleable44 = {16842804, 16844159, 2130969506};

    public static final int[] styleable45 = {2130968695, 2130968873, 2130969405};

    public static final int[] styleable46 = {2130969527, 2130969529, 2130969698, 2130969972, 2130970144};

    public static final int[] styleable47 = {16843093, 16843097, 16843173, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969171, 2130969185, 2130969537, 2130969850};

    public static final int[] styleable48 = {2130968639, 2130968695, 2130969130, 2130969319, 2130969320, 2130969331, 2130969371, 2130969372, 2130969374, 2130969377, 2130969379, 2130969380, 2130969384, 2130969385, 2130969386, 2130969398, 2130969399, 2130969400, 2130969401, 2130969410, 2130969411, 2130969414, 2130969609, 2130969611};

    public static final int[] styleable49 = {2130968885, 2130969018, 2130969163, 2130969170, 2130969172, 2130969173, 2130969299, 2130969300, 2130969382, 2130969394, 2130969613, 2130969729, 2130969734, 2130969736, 2130969829, 2130969850, 2130969861, 2130969969};

    public static final int[] styleable50 = {16842931, 16842964, 16842973, 16843039, 2130968750, 2130969097, 2130969098, 2130969118, 2130969130, 2130969146, 2130969299, 2130969372, 2130969375, 2130969378, 2130969379, 2130969380, 2130969381, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969397, 2130969399, 2130969401, 2130969402, 2130969611, 2130969850, 2130969861, 2130969945, 2130969965, 2130969966, 2130969967, 2130969968, 2130970189};

    /**
     * styleable51's single value 2130969572 is also the middle element of styleable13.
     */
    public static final int[] styleable51 = {2130969572};

    public static final int[] styleable52 = {2130969619, 2130970236};

    public static final int[] styleable53 = {2130969365};

    public static final int[] styleable54 = {2130968739};

    public static final int[] styleable55 = {16842804, 16843039, 16843087, 16843088, 2130968695, 2130969069, 2130969071, 2130969130, 2130969274, 2130969308, 2130969502, 2130969503, 2130969698, 2130969962, 2130969963, 2130970084, 2130970142};

    public static final int[] styleable56 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968660, 2130968661, 2130968677, 2130968684, 2130968695, 2130968875, 2130968980, 2130969070, 2130969281, 2130969299, 2130969308, 2130969338, 2130969429, 2130969799, 2130969800, 2130969830, 2130969831, 2130969832, 2130969970, 2130969980, 2130970232, 2130970245};

    public static final int[] styleable57 = {2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041};

    public static final int[] styleable58 = {2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969850, 2130969861, 2130969962, 2130969963};

    public static final int[] styleable59 = {16843039, 16843040, 16843840, 2130968695, 2130968733, 2130969030, 2130969850, 2130969861};

    /**
     * styleable60 ends with 2130970211 and 2130970213, skipping 2130970212. That value does occur
     * in styleable25, so a value absent from one array may still belong to another.
     */
    public static final int[] styleable60 = {16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130968813, 2130969296, 2130969297, 2130969409, 2130969412, 2130969620, 2130970115, 2130970116, 2130970117, 2130970122, 2130970123, 2130970124, 2130970128, 2130970129, 2130970130, 2130970131, 2130970132, 2130970136, 2130970137, 2130970138, 2130970139, 2130970194, 2130970195, 2130970196, 2130970198, 2130970202, 2130970203, 2130970204, 2130970205, 2130970206, 2130970207, 2130970208, 2130970209, 2130970211, 2130970213};

    public static final int[] styleable61 = {2130969907, 2130969908, 2130969909};

    public static final int[] styleable62 = {16843039, 2130968637, 2130968664, 2130968692, 2130968695, 2130968696, 2130969130, 2130969598, 2130969850, 2130969861};

    public static final int[] styleable63 = {2130970260};

    /**
     * styleable64's single value 2130970233 is the last element of both styleable36 and
     * styleable39. The other value of styleable39, 2130968783, also appears in styleable36.
     */
    public static final int[] styleable64 = {2130970233};

    /**
     * styleable65 holds only values below 2130000000, three of them, still in rising order from
     * 16842754 to 16843087.
     */
    public static final int[] styleable65 = {16842754, 16842994, 16843087};

    public static final int[] styleable66 = {2130969992, 2130969993, 2130969994, 2130969995, 2130969996, 2130969997, 2130969998, 2130969999, 2130970000, 2130970001, 2130970002, 2130970003, 2130970004, 2130970005, 2130970006, 2130970007, 2130970008, 2130970009, 2130970010, 2130970011, 2130970012, 2130970013, 2130970015, 2130970016, 2130970018, 2130970019, 2130970020};

    public static final int[] styleable67 = {2130970095};

    /**
     * styleable68 is long enough that inserting or removing one value shifts dozens of later
     * positions. Keep it sorted and free of repeats like every other array here.
     */
    public static final int[] styleable68 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969050, 2130969051, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969160, 2130969161, 2130969169, 2130969302, 2130969303, 2130969304, 2130969305, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969740, 2130969741, 2130969742, 2130969743, 2130969744, 2130969765, 2130969766, 2130969767, 2130969788, 2130969789, 2130969790, 2130969850, 2130969861, 2130969938, 2130969939, 2130969940, 2130969941, 2130969942, 2130969943, 2130969944, 2130969977, 2130969978, 2130969979};

    public static final int[] styleable69 = {16842804, 2130969147, 2130969148};

    /**
     * styleable70 is the last array. Its first value, 16842804, is also the first element of
     * styleable9, styleable44, styleable55, styleable56 and styleable69.
     */
    public static final int[] styleable70 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968695, 2130969879};
}
