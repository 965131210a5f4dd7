/*
 * Holds static data only: a run of int constants with small values from 0 to 66, then int arrays
 * of larger literal numbers. Nothing here computes anything or links one member to another, and
 * callers reach every member through the class name. The int fields are compile-time constants
 * that are copied into each caller. The arrays are real objects, created once when the class is
 * initialized. Each array lists its numbers in strictly ascending order without repeats, so a
 * caller can search it with Arrays.binarySearch instead of scanning it.
 */
package app.resources;

/**
 * Contains resource ids
 */
public final class ResourceIds {
    /**
     * Each id_ field is a static final int set from a literal, which makes it a constant variable.
     * javac writes the number itself into every class that uses it, so a changed value here has no
     * effect on a caller until that caller is recompiled too. Reading one of these fields also
     * does not force this class to be initialized, unlike reading one of the arrays further down.
     */
    public static final int id_A0 = 9;
    public static final int id_A1 = 3;
    public static final int id_A2 = 15;
    public static final int id_A3 = 16;
    /**
     * id_A4 has the same value 3 as id_A1, and such repeats run through the whole block, so a
     * value alone cannot tell which field produced it. Two fields with equal values cannot both be
     * case labels in one switch, because Java rejects duplicate case constants at compile time;
     * case id_A1 and case id_A4 together fail to compile.
     */
    public static final int id_A4 = 3;
    /**
     * Zero is the value of many fields here, such as id_A6, id_D2, id_E and id_O7. It is also what
     * an int field or array slot holds before any assignment, so a 0 read elsewhere does not show
     * that one particular constant was used.
     */
    public static final int id_A6 = 0;
    public static final int id_A7 = 52;
    public static final int id_B0 = 10;
    public static final int id_B1 = 4;
    public static final int id_B2 = 16;
    public static final int id_B3 = 19;
    public static final int id_B4 = 4;
    public static final int id_B6 = 1;
    public static final int id_B7 = 53;
    public static final int id_C0 = 11;
    public static final int id_C1 = 5;
    public static final int id_C3 = 20;
    public static final int id_C6 = 2;
    public static final int id_C7 = 54;
    public static final int id_D0 = 12;
    public static final int id_D1 = 6;
    public static final int id_D2 = 0;
    public static final int id_D6 = 3;
    public static final int id_D7 = 55;
    /**
     * From id_E onward the single-letter fields count up by one (id_E 0, id_F 1, id_G 2, through
     * id_P 11). Later runs such as id_U to id_Z restart at 0, so one value can match fields in
     * several runs. Code should compare against the named field it means rather than against its
     * number.
     */
    public static final int id_E = 0;
    public static final int id_E0 = 13;
    public static final int id_E1 = 7;
    public static final int id_E3 = 0;
    public static final int id_E6 = 4;
    public static final int id_E7 = 56;
    public static final int id_F = 1;
    public static final int id_F0 = 14;
    public static final int id_F1 = 8;
    public static final int id_F2 = 0;
    public static final int id_F3 = 1;
    public static final int id_F6 = 5;
    /**
     * id_F7 is 59 while id_E7 just above it is 56, so the 7-suffixed values do not always step by
     * one. Each number is written out as a literal and none is derived from a neighbour, so adding
     * or renumbering a field never shifts the others.
     */
    public static final int id_F7 = 59;
    public static final int id_G = 2;
    public static final int id_G0 = 15;
    public static final int id_G1 = 9;
    public static final int id_G2 = 1;
    public static final int id_G3 = 2;
    public static final int id_G6 = 6;
    public static final int id_G7 = 60;
    public static final int id_H = 3;
    public static final int id_H0 = 16;
    public static final int id_H1 = 10;
    public static final int id_H6 = 7;
    public static final int id_H7 = 61;
    public static final int id_I = 4;
    public static final int id_I0 = 17;
    public static final int id_I1 = 11;
    public static final int id_I3 = 1;
    public static final int id_I6 = 8;
    public static final int id_I7 = 62;
    public static final int id_J = 5;
    public static final int id_J0 = 18;
    public static final int id_J1 = 12;
    public static final int id_J3 = 2;
    public static final int id_J5 = 0;
    public static final int id_J6 = 9;
    public static final int id_J7 = 63;
    public static final int id_K = 6;
    public static final int id_K0 = 19;
    public static final int id_K1 = 13;
    public static final int id_K2 = 0;
    public static final int id_K3 = 3;
    public static final int id_K5 = 1;
    public static final int id_K6 = 10;
    public static final int id_K7 = 64;
    public static final int id_L = 7;
    public static final int id_L0 = 20;
    public static final int id_L1 = 14;
    public static final int id_L2 = 1;
    public static final int id_L3 = 4;
    public static final int id_L5 = 2;
    public static final int id_L6 = 11;
    public static final int id_L7 = 65;
    public static final int id_M = 8;
    public static final int id_M0 = 21;
    public static final int id_M1 = 15;
    public static final int id_M2 = 2;
    public static final int id_M3 = 6;
    public static final int id_M5 = 3;
    public static final int id_M6 = 12;
    public static final int id_M7 = 66;
    public static final int id_N = 9;
    public static final int id_N0 = 22;
    public static final int id_N1 = 16;
    public static final int id_N3 = 7;
    public static final int id_N5 = 4;
    public static final int id_N6 = 13;
    public static final int id_O = 10;
    public static final int id_O0 = 23;
    public static final int id_O1 = 17;
    public static final int id_O3 = 8;
    public static final int id_O5 = 5;
    public static final int id_O6 = 14;
    /**
     * The 7-suffixed values drop back to 0 here after reaching 66 at id_M7, then climb again
     * (id_P7 1, id_Q7 2). Sorting these fields by name therefore does not put their values in
     * order.
     */
    public static final int id_O7 = 0;
    public static final int id_P = 11;
    public static final int id_P0 = 24;
    public static final int id_P1 = 18;
    public static final int id_P3 = 9;
    public static final int id_P5 = 6;
    public static final int id_P6 = 15;
    public static final int id_P7 = 1;
    public static final int id_Q0 = 25;
    public static final int id_Q1 = 19;
    public static final int id_Q5 = 7;
    public static final int id_Q6 = 16;
    public static final int id_Q7 = 2;
    public static final int id_R0 = 26;
    public static final int id_R1 = 20;
    public static final int id_R3 = 0;
    public static final int id_R5 = 8;
    public static final int id_R6 = 17;
    public static final int id_S0 = 27;
    public static final int id_S1 = 21;
    public static final int id_S3 = 1;
    public static final int id_S5 = 9;
    public static final int id_S6 = 18;
    public static final int id_T0 = 28;
    public static final int id_T1 = 22;
    public static final int id_T3 = 2;
    public static final int id_T5 = 10;
    public static final int id_T6 = 19;
    public static final int id_U = 0;
    public static final int id_U0 = 29;
    public static final int id_U3 = 3;
    public static final int id_U5 = 11;
    public static final int id_U6 = 20;
    public static final int id_V = 1;
    public static final int id_V0 = 30;
    public static final int id_V1 = 0;
    public static final int id_V3 = 4;
    public static final int id_V4 = 0;
    public static final int id_V5 = 12;
    public static final int id_V6 = 21;
    public static final int id_W = 2;
    public static final int id_W0 = 31;
    public static final int id_W1 = 1;
    public static final int id_W3 = 5;
    public static final int id_W5 = 13;
    public static final int id_W6 = 22;
    public static final int id_X = 3;
    public static final int id_X0 = 32;
    public static final int id_X3 = 6;
    public static final int id_X5 = 14;
    public static final int id_X6 = 23;
    public static final int id_Y = 4;
    public static final int id_Y0 = 33;
    public static final int id_Y3 = 7;
    public static final int id_Y5 = 15;
    public static final int id_Y6 = 24;
    public static final int id_Z = 5;
    public static final int id_Z0 = 34;
    public static final int id_Z3 = 8;
    public static final int id_Z5 = 16;
    public static final int id_Z6 = 25;
    public static final int id_a0 = 6;
    public static final int id_a1 = 35;
    public static final int id_a4 = 9;
    public static final int id_a6 = 17;
    /**
     * id_a7 starts at 26, and the lowercase 7-suffixed fields then rise by exactly one per letter
     * up to id_z7 at 51. That is one below id_A7's 52, so this run leads straight into the
     * uppercase one.
     */
    public static final int id_a7 = 26;
    public static final int id_b0 = 7;
    public static final int id_b1 = 36;
    public static final int id_b5 = 0;
    public static final int id_b6 = 18;
    public static final int id_b7 = 27;
    public static final int id_c0 = 8;
    public static final int id_c1 = 37;
    public static final int id_c6 = 19;
    public static final int id_c7 = 28;
    public static final int id_d0 = 9;
    public static final int id_d1 = 39;
    public static final int id_d4 = 0;
    public static final int id_d6 = 20;
    public static final int id_d7 = 29;
    public static final int id_e0 = 10;
    public static final int id_e1 = 40;
    public static final int id_e4 = 1;
    public static final int id_e5 = 0;
    public static final int id_e6 = 21;
    public static final int id_e7 = 30;
    public static final int id_f0 = 11;
    public static final int id_f1 = 41;
    public static final int id_f4 = 2;
    public static final int id_f5 = 1;
    public static final int id_f6 = 22;
    public static final int id_f7 = 31;
    public static final int id_g0 = 12;
    public static final int id_g3 = 0;
    public static final int id_g5 = 2;
    public static final int id_g6 = 23;
    public static final int id_g7 = 32;
    public static final int id_h0 = 13;
    public static final int id_h1 = 0;
    public static final int id_h3 = 1;
    public static final int id_h5 = 3;
    public static final int id_h6 = 24;
    public static final int id_h7 = 33;
    public static final int id_i0 = 14;
    public static final int id_i1 = 1;
    public static final int id_i3 = 2;
    public static final int id_i4 = 0;
    public static final int id_i5 = 4;
    public static final int id_i6 = 25;
    public static final int id_i7 = 34;
    public static final int id_j0 = 15;
    public static final int id_j1 = 2;
    public static final int id_j4 = 1;
    public static final int id_j5 = 5;
    public static final int id_j7 = 35;
    public static final int id_k0 = 16;
    public static final int id_k1 = 3;
    public static final int id_k2 = 0;
    public static final int id_k3 = 0;
    public static final int id_k5 = 6;
    public static final int id_k6 = 0;
    public static final int id_k7 = 36;
    /**
     * The lowercase single-letter run starts again at 0 here and reaches 7 at id_s. id_v, id_w and
     * id_x then begin yet another run at 0. These values overlap the uppercase runs one for one;
     * id_l, id_E and id_U all equal 0.
     */
    public static final int id_l = 0;
    public static final int id_l0 = 17;
    public static final int id_l1 = 4;
    public static final int id_l2 = 1;
    public static final int id_l3 = 1;
    public static final int id_l4 = 0;
    public static final int id_l5 = 7;
    public static final int id_l6 = 1;
    public static final int id_l7 = 37;
    public static final int id_m = 1;
    public static final int id_m0 = 18;
    public static final int id_m1 = 5;
    public static final int id_m3 = 2;
    public static final int id_m4 = 1;
    public static final int id_m5 = 8;
    public static final int id_m6 = 2;
    public static final int id_m7 = 38;
    public static final int id_n = 2;
    public static final int id_n0 = 19;
    public static final int id_n1 = 6;
    public static final int id_n2 = 0;
    public static final int id_n3 = 3;
    public static final int id_n5 = 9;
    public static final int id_n6 = 3;
    public static final int id_n7 = 39;
    public static final int id_o = 3;
    public static final int id_o0 = 20;
    public static final int id_o2 = 1;
    public static final int id_o3 = 4;
    public static final int id_o4 = 0;
    public static final int id_o6 = 4;
    public static final int id_o7 = 40;
    public static final int id_p = 4;
    public static final int id_p2 = 2;
    public static final int id_p3 = 5;
    public static final int id_p4 = 1;
    public static final int id_p6 = 5;
    public static final int id_p7 = 41;
    public static final int id_q = 5;
    public static final int id_q1 = 0;
    public static final int id_q2 = 3;
    public static final int id_q3 = 6;
    public static final int id_q4 = 2;
    public static final int id_q6 = 6;
    public static final int id_q7 = 42;
    public static final int id_r = 6;
    public static final int id_r1 = 1;
    public static final int id_r2 = 4;
    public static final int id_r3 = 7;
    public static final int id_r6 = 7;
    public static final int id_r7 = 43;
    public static final int id_s = 7;
    public static final int id_s0 = 0;
    public static final int id_s2 = 5;
    public static final int id_s3 = 8;
    public static final int id_s4 = 0;
    public static final int id_s5 = 0;
    public static final int id_s6 = 8;
    public static final int id_s7 = 44;
    public static final int id_t0 = 1;
    public static final int id_t1 = 0;
    public static final int id_t2 = 6;
    public static final int id_t3 = 9;
    public static final int id_t4 = 1;
    public static final int id_t5 = 1;
    public static final int id_t6 = 9;
    public static final int id_t7 = 45;
    public static final int id_u0 = 3;
    public static final int id_u1 = 1;
    public static final int id_u2 = 7;
    public static final int id_u3 = 10;
    public static final int id_u4 = 2;
    public static final int id_u5 = 2;
    public static final int id_u6 = 10;
    public static final int id_u7 = 46;
    public static final int id_v = 0;
    public static final int id_v0 = 4;
    public static final int id_v1 = 2;
    public static final int id_v2 = 8;
    public static final int id_v3 = 11;
    public static final int id_v5 = 3;
    public static final int id_v6 = 12;
    public static final int id_v7 = 47;
    public static final int id_w = 1;
    public static final int id_w0 = 5;
    public static final int id_w2 = 9;
    public static final int id_w3 = 12;
    public static final int id_w5 = 4;
    public static final int id_w6 = 14;
    public static final int id_w7 = 48;
    public static final int id_x = 2;
    public static final int id_x0 = 6;
    public static final int id_x1 = 0;
    public static final int id_x2 = 10;
    public static final int id_x3 = 13;
    public static final int id_x4 = 0;
    public static final int id_x5 = 5;
    public static final int id_x7 = 49;
    public static final int id_y0 = 7;
    public static final int id_y1 = 1;
    public static final int id_y2 = 11;
    public static final int id_y3 = 14;
    public static final int id_y4 = 1;
    public static final int id_y5 = 6;
    public static final int id_y6 = 0;
    public static final int id_y7 = 50;
    public static final int id_z0 = 8;
    public static final int id_z1 = 2;
    public static final int id_z2 = 12;
    public static final int id_z3 = 15;
    public static final int id_z4 = 2;
    public static final int id_z5 = 7;
    public static final int id_z7 = 51;

    /**
     * When editing the arrays, note that final fixes only the reference: the elements are not
     * constants and are read from the array object on every use. Each initializer builds its own
     * array when the class is initialized, in declaration order. Every array keeps strictly
     * ascending order. Where small values near 16.8 million mix with large ones above 2.13
     * billion, the small ones come first. A new value must be placed in its sorted position, or
     * binary searches over that array return wrong results.
     */
    public static final int[] ids_a = {
            2130968685, 2130968692, 2130968693, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896,
            2130968897, 2130968935, 2130968952, 2130968953, 2130968987, 2130969096, 2130969103, 2130969109,
            2130969110, 2130969114, 2130969133, 2130969154, 2130969287, 2130969409, 2130969457, 2130969464,
            2130969465, 2130969569, 2130969573, 2130969701, 2130969714
    };

    /**
     * ids_b holds one value that also opens ids_e2, ids_a3 and ids_O4, so a binary search for
     * 16842931 in any of these four arrays returns 0.
     */
    public static final int[] ids_b = {16842931};
    public static final int[] ids_c = {16843071};
    /**
     * ids_d is empty. A loop over it runs zero times, and reading ids_d[0] throws
     * ArrayIndexOutOfBoundsException. Arrays.binarySearch on it returns -1 for any key, because
     * the insertion point is 0 and the method returns minus the insertion point minus one.
     */
    public static final int[] ids_d = {};

    /**
     * Five of the six values in ids_e also occur in ids_a; 2130968829 is the one that does not.
     * Their positions differ: 2130969096 sits at index 3 here but at index 13 in ids_a, so an
     * index found in one array cannot be reused in the other.
     */
    public static final int[] ids_e = {
            2130968685, 2130968692, 2130968829, 2130969096, 2130969573, 2130969714
    };

    /**
     * Worked lookup: Arrays.binarySearch(ids_f, 2130969139) returns 1. A key of 2130969100 lies
     * between the two entries and returns -2, meaning it would be inserted at index 1.
     */
    public static final int[] ids_f = {2130969010, 2130969139};
    /**
     * ids_g shows the mixed layout: its one small value, 16842994, sits at index 0, and the seven
     * large values follow in ascending order.
     */
    public static final int[] ids_g = {16842994, 2130968746, 2130968747, 2130969276, 2130969277, 2130969405, 2130969522, 2130969526};
    /**
     * ids_h has exactly the same six values, in the same order, as ids_C5 further down. Each
     * initializer builds a separate array, though, so ids_h == ids_C5 is false while
     * Arrays.equals(ids_h, ids_C5) is true. A change to one array's contents is not seen through
     * the other.
     */
    public static final int[] ids_h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] ids_i = {16842960, 16843161};
    /**
     * 16843161 is shared by ids_i, ids_j and ids_D5. It sits at index 1 in ids_i but at index 0 in
     * the other two, so a value's position depends on the array that holds it.
     */
    public static final int[] ids_j = {16843161, 16843849, 16843850, 16843851};

    /**
     * ids_k puts three small values, 16842964 to 16844096, before five large ones, so its first
     * large value, 2130968987, is at index 3.
     */
    public static final int[] ids_k = {
            16842964, 16843919, 16844096, 2130968987, 2130969011, 2130969266, 2130969267, 2130969559
    };

    /**
     * ids_t, ids_u and the short arrays after them are independent literals. A value common to
     * several arrays, such as 2130968987 in ids_a, ids_k and ids_R, must be edited in every array
     * that holds it, since nothing here links the copies.
     */
    public static final int[] ids_t = {2130969553, 2130969554, 2130969556, 2130969557};
    public static final int[] ids_u = {2130969261, 2130969262, 2130969263};
    public static final int[] ids_y = {16843033, 2130969544, 2130969699, 2130969700};
    /**
     * ids_z's large values, 2130969695 to 2130969697, sit just below ids_y's last two, 2130969699
     * and 2130969700, and the two arrays share no value.
     */
    public static final int[] ids_z = {16843074, 2130969695, 2130969696, 2130969697};
    public static final int[] ids_A = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

    /**
     * ids_B begins with 16842804, the same first element as ids_A, ids_r0, ids_r4, ids_N7 and
     * ids_S7, so that value is found at index 0 in all six arrays.
     */
    public static final int[] ids_B = {
            16842804, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968968, 2130968969,
            2130968970, 2130968971, 2130968973, 2130968974, 2130968975, 2130968976, 2130968991, 2130969040,
            2130969073, 2130969083, 2130969181, 2130969269, 2130969615, 2130969670
    };

    /**
     * ids_C holds 127 values, and only its first two are small. Because the values ascend, a
     * binary search needs at most seven probes, where a linear scan may need all 127.
     */
    public static final int[] ids_C = {
            16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
            2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
            2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
            2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
            2130968609, 2130968610, 2130968614, 2130968657, 2130968658, 2130968659, 2130968660, 2130968677,
            2130968721, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968749, 2130968750,
            2130968776, 2130968786, 2130968842, 2130968843, 2130968844, 2130968846, 2130968847, 2130968848,
            2130968849, 2130968866, 2130968868, 2130968879, 2130968907, 2130968949, 2130968950, 2130968951,
            2130968958, 2130968963, 2130968980, 2130968981, 2130968984, 2130968985, 2130968986, 2130969109,
            2130969127, 2130969272, 2130969273, 2130969274, 2130969275, 2130969278, 2130969279, 2130969280,
            2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969434, 2130969435,
            2130969436, 2130969456, 2130969458, 2130969472, 2130969474, 2130969475, 2130969476, 2130969499,
            2130969500, 2130969501, 2130969502, 2130969536, 2130969537, 2130969581, 2130969638, 2130969640,
            2130969641, 2130969642, 2130969644, 2130969645, 2130969646, 2130969647, 2130969658, 2130969659,
            2130969716, 2130969717, 2130969719, 2130969720, 2130969753, 2130969767, 2130969768, 2130969769,
            2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776
    };

    /**
     * ids_D holds only large values, from 2130968686 to 2130969751. A key below 2130968686 gets -1
     * from a binary search. A key above 2130969751 gets -13, since the insertion point equals its
     * length of 12.
     */
    public static final int[] ids_D = {
            2130968686, 2130968696, 2130968697, 2130968699, 2130968700, 2130968701, 2130969111, 2130969112,
            2130969352, 2130969415, 2130969750, 2130969751
    };

    /**
     * ids_Q opens with its one small value, 16843065, followed by eight large ones; 2130969728
     * among them also occurs in ids_p5.
     */
    public static final int[] ids_Q = {16843065, 2130969101, 2130969134, 2130969366, 2130969512, 2130969514, 2130969728, 2130969731, 2130969733};

    /**
     * ids_R and ids_T share 2130968694, 2130969427, 2130969429 and 2130969430, but each array
     * holds its own literal copies, so editing one leaves the other unchanged.
     */
    public static final int[] ids_R = {
            2130968694, 2130968987, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969104,
            2130969408, 2130969427, 2130969429, 2130969430
    };

    public static final int[] ids_S = {16843072, 2130969148};
    /**
     * All seven values of ids_S2 also occur in ids_T, in the same relative order: 2130969309,
     * 2130969310, 2130969311, 2130969427, 2130969429, 2130969430 and 2130969433. ids_T adds
     * fifteen more values around them, 22 in all.
     */
    public static final int[] ids_T = {
            16843039, 16843040, 16843840, 2130968694, 2130968708, 2130968709, 2130968710, 2130968711,
            2130968712, 2130968714, 2130968715, 2130968716, 2130969089, 2130969309, 2130969310, 2130969311,
            2130969427, 2130969429, 2130969430, 2130969433, 2130969506, 2130969509
    };

    public static final int[] ids_p0 = {2130968663};
    /**
     * ids_q0 and ids_o5 overlap on 2130968898, 2130968899, 2130968901, 2130968902 and 2130968904.
     * ids_o5 also holds 2130968900 and 2130968903, which ids_q0 does not.
     */
    public static final int[] ids_q0 = {16843071, 16843072, 2130968753, 2130968754, 2130968755, 2130968757, 2130968758, 2130968759, 2130968898, 2130968899, 2130968901, 2130968902, 2130968904};

    /**
     * ids_r0 starts with seven small values, 16842804 through 16843237, before its large section
     * begins at 2130968779.
     */
    public static final int[] ids_r0 = {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968779, 2130968780,
            2130968784, 2130968785, 2130968788, 2130968789, 2130968790, 2130968792, 2130968793, 2130968794,
            2130968795, 2130968796, 2130968797, 2130968798, 2130968803, 2130968804, 2130968805, 2130968807,
            2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130969002,
            2130969102, 2130969115, 2130969119, 2130969487, 2130969506, 2130969509, 2130969519, 2130969660,
            2130969675
    };

    public static final int[] ids_g1 = {2130968778, 2130968799, 2130968800, 2130968801, 2130969503, 2130969527, 2130969528};
    public static final int[] ids_o1 = {2130969135, 2130969137, 2130969138};
    public static final int[] ids_p1 = {2130968818, 2130968821};
    public static final int[] ids_s1 = {2130968819, 2130969340, 2130969504};
    /**
     * ids_w1 contains only large values, from 2130968833 to 2130969715. As in every array here,
     * its first element is its minimum and its last is its maximum.
     */
    public static final int[] ids_w1 = {2130968833, 2130968834, 2130968835, 2130968905, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969027, 2130969085, 2130969357, 2130969494, 2130969496, 2130969560, 2130969701, 2130969703, 2130969704, 2130969711, 2130969715};
    public static final int[] ids_U1 = {2130969191, 2130969192};
    public static final int[] ids_X1 = {16843173, 16843551, 16844359, 2130968664, 2130969177};
    /**
     * ids_Y1 holds 2130968751 at index 2, while ids_c4 and ids_h4 hold the same value at index 0.
     */
    public static final int[] ids_Y1 = {16843015, 2130968744, 2130968751, 2130968752};

    /**
     * ids_Z1, ids_a2, ids_c2 and ids_Y2 share a long stretch of consecutive values starting at
     * 2130969193, yet no two of them are equal. Compare such arrays with Arrays.equals or by
     * searching, never by eye.
     */
    public static final int[] ids_Z1 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968667, 2130968668,
            2130968703, 2130968704, 2130968705, 2130968772, 2130968887, 2130968888, 2130968967, 2130969053,
            2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061,
            2130969062, 2130969063, 2130969064, 2130969065, 2130969067, 2130969068, 2130969069, 2130969070,
            2130969071, 2130969091, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198,
            2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206,
            2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214,
            2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222,
            2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230,
            2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238,
            2130969240, 2130969241, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
            2130969251, 2130969254, 2130969265, 2130969399, 2130969400, 2130969442, 2130969449, 2130969454,
            2130969466, 2130969467, 2130969468, 2130969736, 2130969738, 2130969740, 2130969758
    };

    /**
     * ids_a2 ends with 2130969259 and 2130969265. ids_Z1 does not hold 2130969259, and its large
     * run continues past 2130969265 up to 2130969758.
     */
    public static final int[] ids_a2 = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968703, 2130968704, 2130968705,
            2130968772, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968884, 2130968887,
            2130968888, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059,
            2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969067, 2130969068,
            2130969069, 2130969070, 2130969071, 2130969091, 2130969184, 2130969193, 2130969194, 2130969195,
            2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203,
            2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211,
            2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219,
            2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227,
            2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235,
            2130969236, 2130969237, 2130969238, 2130969240, 2130969241, 2130969245, 2130969246, 2130969247,
            2130969248, 2130969249, 2130969250, 2130969251, 2130969254, 2130969259, 2130969265 };

    public static final int[] ids_b2 = {2130968890, 2130969453};
    /**
     * ids_c2 holds 16843189 and 16843190, which ids_Z1 lacks. It also goes from 2130969210
     * straight to 2130969212 and from 2130969233 to 2130969235, skipping 2130969211 and
     * 2130969234, which ids_Z1 holds. The two arrays cannot stand in for each other even though
     * most of their contents match.
     */
    public static final int[] ids_c2 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968667, 2130968668, 2130968703, 2130968704, 2130968705, 2130968772, 2130968883, 2130968887,
            2130968888, 2130968948, 2130968967, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057,
            2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065,
            2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969091, 2130969193, 2130969194,
            2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202,
            2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210,
            2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219,
            2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227,
            2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969235, 2130969236,
            2130969237, 2130969238, 2130969240, 2130969241, 2130969245, 2130969246, 2130969247, 2130969248,
            2130969249, 2130969250, 2130969251, 2130969254, 2130969265, 2130969399, 2130969400, 2130969442,
            2130969449, 2130969454, 2130969468, 2130969738, 2130969740
    };

    public static final int[] ids_d2 = {2130969176, 2130969558};
    public static final int[] ids_e2 = {16842931, 2130969188, 2130969189, 2130969190, 2130969239, 2130969252, 2130969253};
    public static final int[] ids_f2 = {2130968675, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968936, 2130968937, 2130968938, 2130969364};
    public static final int[] ids_g2 = {2130968673, 2130968674, 2130968702, 2130968841, 2130968972, 2130969088, 2130969535, 2130969683};
    public static final int[] ids_h2 = {2130968987};
    public static final int[] ids_i2 = {2130968832, 2130968987, 2130969021, 2130969102, 2130969519, 2130969523};
    /**
     * ids_C2's only value, 2130968706, is ids_j2's first, so a search for it returns 0 in both
     * arrays.
     */
    public static final int[] ids_j2 = {2130968706, 2130968707};
    /**
     * ids_m2 opens with 16842766, the same small value that starts ids_C4, ids_p5 and ids_z6.
     */
    public static final int[] ids_m2 = {16842766, 2130968694, 2130968695, 2130968720, 2130968987, 2130969002, 2130969033, 2130969034, 2130969102, 2130969113, 2130969355, 2130969463, 2130969487, 2130969506, 2130969509, 2130969519, 2130969747};
    public static final int[] ids_C2 = {2130968706};
    public static final int[] ids_E2 = {2130969165, 2130969270};
    public static final int[] ids_H2 = {2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080};
    public static final int[] ids_I2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969072, 2130969082, 2130969083, 2130969084, 2130969745};
    public static final int[] ids_J2 = {16843017, 16843264, 2130969086};
    /**
     * ids_O2 holds two of the three values in ids_N2 and leaves out 16842960. As a result,
     * 16842961 sits at index 1 in ids_O2 but at index 2 in ids_N2.
     */
    public static final int[] ids_N2 = {16842755, 16842960, 16842961};
    public static final int[] ids_O2 = {16842755, 16842961};

    /**
     * ids_P2 holds only small values, twelve of them from 16843165 to 16844051, so unlike the
     * mixed arrays it has no large section.
     */
    public static final int[] ids_P2 = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
    };

    /**
     * 16843173 opens both ids_Q2 and ids_X1, and it also appears in ids_L4 at index 2.
     */
    public static final int[] ids_Q2 = {16843173, 16844052};
    public static final int[] ids_R2 = {2130968666, 2130968717, 2130968738, 2130968906, 2130968926, 2130969128, 2130969129, 2130969130, 2130969131, 2130969425, 2130969489, 2130969490, 2130969491, 2130969760};
    public static final int[] ids_S2 = {2130969309, 2130969310, 2130969311, 2130969427, 2130969429, 2130969430, 2130969433};

    /**
     * ids_T2 and ids_T7 share 16843552 through 16843560, plus 16843770 and 16843840. ids_T2 also
     * starts with 16843551, which puts every shared value one index later than in ids_T7.
     */
    public static final int[] ids_T2 = {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968928, 2130969087, 2130969399, 2130969401, 2130969736, 2130969738,
            2130969740
    };

    /**
     * ids_U2 and ids_W2 both hold 21 values and agree on the first 16, from 16843551 to
     * 2130969740. They differ only at the tail: ids_U2 runs 2130969762 to 2130969766, and ids_W2
     * runs 2130969761 to 2130969765. At index 16, ids_U2 has 2130969762 and ids_W2 has 2130969761.
     */
    public static final int[] ids_U2 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968928, 2130969087, 2130969399, 2130969401, 2130969738, 2130969740, 2130969762,
            2130969763, 2130969764, 2130969765, 2130969766
    };

    public static final int[] ids_V2 = {
            2130968928, 2130968967, 2130969087, 2130969174, 2130969401, 2130969442, 2130969444, 2130969445,
            2130969446, 2130969447, 2130969529, 2130969738
    };

    public static final int[] ids_W2 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968928, 2130969087, 2130969399, 2130969401, 2130969738, 2130969740, 2130969761,
            2130969762, 2130969763, 2130969764, 2130969765
    };

    public static final int[] ids_X2 = {
            2130969087, 2130969401, 2130969402, 2130969403, 2130969417, 2130969419, 2130969420, 2130969742,
            2130969743, 2130969744, 2130969755, 2130969756, 2130969757
    };

    /**
     * ids_Y2 goes from 2130969226 straight to 2130969228. 2130969227, which ids_Z1 and ids_a2 hold
     * in the same run, appears in ids_T4 instead.
     */
    public static final int[] ids_Y2 = {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968703, 2130968704, 2130968705, 2130968772, 2130968887, 2130968888, 2130969091, 2130969193,
            2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201,
            2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209,
            2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217,
            2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225,
            2130969226, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234,
            2130969235, 2130969236, 2130969237, 2130969238, 2130969240, 2130969241, 2130969245, 2130969246,
            2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969254, 2130969265, 2130969353,
            2130969359, 2130969365, 2130969369
    };

    public static final int[] ids_Z2 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968953, 2130968961, 2130969361, 2130969518};
    public static final int[] ids_a3 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] ids_b3 = {2130969132, 2130969136};
    public static final int[] ids_c3 = {16843436, 16843437};
    /**
     * ids_d3 and ids_e3 are runs of consecutive numbers, 2130968687 to 2130968690 and 2130969312
     * to 2130969317. Each is written out in full, so a value added to the range has to be typed
     * into its sorted place by hand.
     */
    public static final int[] ids_d3 = {2130968687, 2130968688, 2130968689, 2130968690};
    public static final int[] ids_e3 = {2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317};
    public static final int[] ids_f3 = {16843296, 2130969524, 2130969525};
    public static final int[] ids_j3 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968694, 2130968695, 2130968914, 2130968987, 2130969114, 2130969116, 2130969117, 2130969118, 2130969120, 2130969121, 2130969487, 2130969506, 2130969509, 2130969561, 2130969562};

    public static final int[] ids_D3 = {2130968777, 2130969503, 2130969528};
    /**
     * ids_H3 ends with 2130969779, the largest value in any of these arrays. It is 16,513,868
     * below Integer.MAX_VALUE (2147483647), so every value here fits in an int without overflow.
     */
    public static final int[] ids_H3 = {16843277, 2130968939, 2130968940, 2130968941, 2130968942, 2130969414, 2130969473, 2130969777, 2130969778, 2130969779};
    public static final int[] ids_Q3 = {16843191, 16843192, 16843193, 16843194, 2130969146, 2130969158, 2130969159, 2130969166, 2130969167, 2130969171};
    public static final int[] ids_b4 = {16843237, 2130968756, 2130968779, 2130968781, 2130968782, 2130968783, 2130968784, 2130969487, 2130969506, 2130969509, 2130969555, 2130969561, 2130969562};
    public static final int[] ids_c4 = {2130968751, 2130968771, 2130969748};
    public static final int[] ids_g4 = {2130968954, 2130968959, 2130968960, 2130968962, 2130969182};
    public static final int[] ids_h4 = {2130968751, 2130969748};
    /**
     * ids_k4 holds only the pair 2130969506 and 2130969509. The same pair recurs, in that order,
     * inside ids_T, ids_r0, ids_m2, ids_j3, ids_b4, ids_O4, ids_o5 and ids_z6, at positions that
     * vary from array to array.
     */
    public static final int[] ids_k4 = {2130969506, 2130969509};
    public static final int[] ids_n4 = {16843958, 16844159, 2130969269};
    public static final int[] ids_r4 = {16842804, 16844159, 2130969269};
    public static final int[] ids_v4 = {2130968820, 2130969175};
    public static final int[] ids_w4 = {2130969288, 2130969290, 2130969408, 2130969570, 2130969702};

    /**
     * ids_C4 and ids_D4 share 16842766, 16842960, 16843156, 16843230 and 16843231. ids_C4 ends
     * with 16843232, which ids_D4 does not hold: ids_D4 goes from 16843231 to 16843233.
     */
    public static final int[] ids_C4 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    public static final int[] ids_D4 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968665, 2130968891,
            2130969120, 2130969121, 2130969416, 2130969513, 2130969722
    };

    public static final int[] ids_E4 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969462, 2130969563};
    public static final int[] ids_F4 = {2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375};
    public static final int[] ids_G4 = {2130968667, 2130968668, 2130968967, 2130969398, 2130969400, 2130969442, 2130969466, 2130969467, 2130969468, 2130969738};
    public static final int[] ids_H4 = {2130969418, 2130969421};
    public static final int[] ids_I4 = {2130968671, 2130968927, 2130969184, 2130969376, 2130969399, 2130969520};
    public static final int[] ids_J4 = {2130968943, 2130969185};
    public static final int[] ids_K4 = {2130969612, 2130969613, 2130969614};
    public static final int[] ids_L4 = {16843093, 16843097, 16843173, 2130969308, 2130969506};
    /**
     * ids_M4 and ids_O4 share values such as 2130969145, 2130969150, 2130969151, 2130969157 and
     * 2130969171. ids_O4 is the longer of the two and puts four small values before its large
     * section.
     */
    public static final int[] ids_M4 = {2130968694, 2130968987, 2130969144, 2130969145, 2130969150, 2130969151, 2130969155, 2130969156, 2130969157, 2130969169, 2130969170, 2130969171, 2130969180, 2130969362};
    public static final int[] ids_N4 = {2130969095, 2130969153, 2130969363, 2130969427, 2130969433};
    public static final int[] ids_O4 = {16842931, 16842964, 16842973, 16843039, 2130968723, 2130968959, 2130968960, 2130968978, 2130968987, 2130969095, 2130969145, 2130969147, 2130969149, 2130969150, 2130969151, 2130969152, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969168, 2130969171, 2130969172, 2130969362, 2130969506, 2130969509, 2130969564, 2130969565, 2130969566, 2130969567, 2130969723};
    public static final int[] ids_P4 = {2130968817, 2130969611};
    public static final int[] ids_Q4 = {2130968676, 2130968964, 2130968965, 2130968966, 2130969268, 2130969349, 2130969358, 2130969404, 2130969412, 2130969423, 2130969488, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969724, 2130969725, 2130969726};
    public static final int[] ids_R4 = {16843126, 16843465, 2130969424};
    public static final int[] ids_S4 = {2130969552};
    public static final int[] ids_T4 = {16842972, 16843551, 2130969227, 2130969399, 2130969758};
    public static final int[] ids_U4 = {2130969340};
    public static final int[] ids_W4 = {2130969367, 2130969749};
    public static final int[] ids_X4 = {2130969426, 2130969432};
    public static final int[] ids_Y4 = {16842948, 16842987, 16842993, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969186, 2130969486, 2130969534, 2130969545};
    public static final int[] ids_Z4 = {2130969140};
    public static final int[] ids_a5 = {2130968713};
    public static final int[] ids_c5 = {16842970, 16843039, 16843296, 16843364, 2130968822, 2130968882, 2130968944, 2130969090, 2130969122, 2130969183, 2130969469, 2130969470, 2130969497, 2130969498, 2130969568, 2130969577, 2130969759};
    public static final int[] ids_d5 = {2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919};
    public static final int[] ids_o5 = {2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130969506, 2130969509, 2130969561, 2130969562};
    public static final int[] ids_p5 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969092, 2130969093, 2130969178, 2130969179, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969692, 2130969693, 2130969694, 2130969698, 2130969728, 2130969729, 2130969730, 2130969732};
    public static final int[] ids_q5 = {2130969531, 2130969532, 2130969533};
    public static final int[] ids_r5 = {16843039, 2130968612, 2130968669, 2130968691, 2130968694, 2130968695, 2130968987, 2130969350};
    public static final int[] ids_A5 = {16842930, 16843126, 16843131, 16843362, 2130969457};
    public static final int[] ids_B5 = {16842960, 2130968889};
    public static final int[] ids_C5 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    /**
     * ids_D5 spans three lines but holds a single value, 16843161, which is also ids_i's second
     * entry and ids_j's first.
     */
    public static final int[] ids_D5 = {
            16843161
    };

    public static final int[] ids_E5 = {2130968945};
    public static final int[] ids_F5 = {16843044, 16843045, 16843074, 2130969521, 2130969538, 2130969579, 2130969580, 2130969582, 2130969689, 2130969690, 2130969691, 2130969727, 2130969734, 2130969735};
    public static final int[] ids_G5 = {2130969748};
    public static final int[] ids_H5 = {16842754, 16842994, 16843087};
    /**
     * ids_I5 counts up by one from 2130969583 to 2130969604 (indices 0 to 21). It then steps by
     * two to 2130969606 and 2130969608 before ending at 2130969609 and 2130969610. Because of
     * these uneven steps, an index cannot be computed as value minus 2130969583 beyond index 21;
     * 2130969606 is at index 22, not 23.
     */
    public static final int[] ids_I5 = {2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969606, 2130969608, 2130969609, 2130969610};
    public static final int[] ids_j6 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969073, 2130969083, 2130969615, 2130969670};
    public static final int[] ids_x6 = {2130969665};
    /**
     * ids_z6 is long and written on one line. Its large values form short consecutive runs, such
     * as 2130968727 to 2130968737, and it also holds the pair 2130969506 and 2130969509.
     */
    public static final int[] ids_z6 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969012, 2130969097, 2130969098, 2130969099, 2130969100, 2130969105, 2130969106, 2130969107, 2130969108, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969450, 2130969451, 2130969452, 2130969459, 2130969460, 2130969461, 2130969506, 2130969509, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969574, 2130969575, 2130969576 };
    public static final int[] ids_N7 = {16842804, 2130969000, 2130969001};
    /**
     * ids_R7 and ids_a share 2130968892 through 2130968897, 2130969287, 2130969457, 2130969569 and
     * 2130969701. ids_R7 places two small values ahead of them.
     */
    public static final int[] ids_R7 = {16842927, 16843072, 2130968745, 2130968830, 2130968831, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130969287, 2130969289, 2130969351, 2130969362, 2130969406, 2130969407, 2130969457, 2130969569, 2130969571, 2130969572, 2130969701, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969712, 2130969713};
    public static final int[] ids_S7 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968694};
    public static final int[] ids_T7 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969736};
    /**
     * ids_U7 opens with 16842960, as do ids_B5 and ids_Z7. ids_V7 starts with 2130968889, which is
     * ids_B5's second entry.
     */
    public static final int[] ids_U7 = {16842960, 2130968684, 2130968885, 2130968886, 2130968982, 2130969185, 2130969396, 2130969442, 2130969546, 2130969737, 2130969739};
    public static final int[] ids_V7 = {2130968889, 2130969482, 2130969483, 2130969484, 2130969485};
    public static final int[] ids_W7 = {16842752, 16842970, 2130969428, 2130969431, 2130969681};
    public static final int[] ids_X7 = {16842964, 2130968694, 2130968695};
    /**
     * ids_Y7 holds only 16842948. The same value is the first element of ids_Z1, ids_a2, ids_c2,
     * ids_Y2 and ids_Y4, and the second of ids_Z2. A search for it returns 0 in those five arrays
     * and in ids_Y7 itself, and 1 in ids_Z2.
     */
    public static final int[] ids_Y7 = {16842948};
    /**
     * ids_Z7 holds three small values in ascending order; as with every array here, a new entry
     * must go in its sorted position for binary searches over it to stay correct.
     */
    public static final int[] ids_Z7 = {16842960, 16842994, 16842995};
}
