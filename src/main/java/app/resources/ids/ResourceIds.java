/*
 * Holds 128 int arrays, STYLEABLE_1 through STYLEABLE_128, created once when the class is
 * initialized, plus int constants named STYLEABLE_n_INDEX_k whose value is always k, for selecting
 * entry k of array n. There are no methods and nothing is computed: a caller reads an array and
 * indexes it with the matching constant, as in STYLEABLE_11[STYLEABLE_11_INDEX_3], which yields
 * 2130903366. Within every non-empty array the ids are strictly ascending. The same id may sit in
 * many arrays at different positions, so an index constant only means something with the array
 * whose number it carries. Only some arrays have index constants, and some of those skip
 * positions.
 */
package app.resources.ids;

/**
 * Attribute id arrays, laid out like R.styleable, together with the index of
 * each attribute within its array.
 */
public final class ResourceIds {

    /**
     * Has 29 entries, positions 0 to 28, and no index constants, so a reader of a single entry has
     * to use the literal position; position 3, for example, is 2130903267. The final modifier
     * fixes only the reference, not the elements, and every caller shares this one instance, so an
     * assignment into it would be seen by all readers. To add an id, insert it at its ascending
     * place, which moves every later entry up by one position.
     */
    public static final int[] STYLEABLE_1 = new int[]{2130903105, 2130903112, 2130903113, 2130903267, 2130903268, 2130903269, 2130903270, 2130903271,
            2130903272, 2130903310, 2130903338, 2130903339, 2130903366, 2130903457, 2130903464, 2130903470,
            2130903471, 2130903474, 2130903488, 2130903508, 2130903624, 2130903693, 2130903745, 2130903762,
            2130903763, 2130903848, 2130903851, 2130903949, 2130903959};
    /**
     * A one-element array, so 0 is its only valid index. The same id also opens STYLEABLE_40 and
     * STYLEABLE_62, and each of those arrays numbers its entries independently, so a position
     * taken from one array says nothing about another.
     */
    public static final int[] STYLEABLE_2 = new int[]{16842931};
    public static final int[] STYLEABLE_3 = new int[]{16843071};
    /**
     * Zero-length: a loop over it runs no iterations, and reading any index, even 0, throws
     * ArrayIndexOutOfBoundsException. With no entries there is nothing for an index constant to
     * select.
     */
    public static final int[] STYLEABLE_4 = new int[0];
    /**
     * Six entries whose first two values, 2130903105 and 2130903112, also begin STYLEABLE_1. The
     * two arrays part at position 2, where this one holds 2130903228 and STYLEABLE_1 holds
     * 2130903113.
     */
    public static final int[] STYLEABLE_5 = new int[]{2130903105, 2130903112, 2130903228, 2130903457, 2130903851, 2130903959};
    public static final int[] STYLEABLE_6 = new int[]{2130903391, 2130903494};
    /**
     * Eight entries. The one value below 2130903000 comes first, as ascending order requires in
     * every array that mixes the two ranges of ids.
     */
    public static final int[] STYLEABLE_7 = new int[]{16842994, 2130903159, 2130903160, 2130903612, 2130903613, 2130903688, 2130903810, 2130903812};
    /**
     * Same six values in the same order as STYLEABLE_109, yet the two are distinct array objects:
     * == between them is false while java.util.Arrays.equals is true, and an assignment into one
     * leaves the other unchanged.
     */
    public static final int[] STYLEABLE_8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_9 = new int[]{16842960, 16843161};
    /**
     * Starts with 16843161, which is also the sole entry of STYLEABLE_110 and the last entry of
     * STYLEABLE_9. That one id is at position 0 here and in STYLEABLE_110, but at position 1 in
     * STYLEABLE_9.
     */
    public static final int[] STYLEABLE_10 = new int[]{16843161, 16843849, 16843850, 16843851};
    /**
     * Eight entries, each named by an index constant below. Those constants are compile-time
     * constants, which Java inlines into any class that references them. If an entry is inserted
     * or removed here, those classes must be recompiled, or they keep indexing with the old
     * positions. The array reference itself is not a constant expression and is read at run time.
     */
    public static final int[] STYLEABLE_11 = new int[]{16842964, 16843919, 16844096, 2130903366, 2130903392, 2130903602, 2130903603, 2130903842};
    /**
     * Index constant k holds k, so STYLEABLE_11[STYLEABLE_11_INDEX_0] is 16842964, the first
     * entry.
     */
    public static final int STYLEABLE_11_INDEX_0 = 0;
    public static final int STYLEABLE_11_INDEX_1 = 1;
    public static final int STYLEABLE_11_INDEX_2 = 2;
    public static final int STYLEABLE_11_INDEX_3 = 3;
    public static final int STYLEABLE_11_INDEX_4 = 4;
    public static final int STYLEABLE_11_INDEX_5 = 5;
    public static final int STYLEABLE_11_INDEX_6 = 6;
    /**
     * The highest constant, 7, equals the array length minus one; any larger index would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int STYLEABLE_11_INDEX_7 = 7;
    public static final int[] STYLEABLE_12 = new int[]{2130903836, 2130903837, 2130903839, 2130903840};
    /**
     * Two entries, named by the constants 0 and 1 below; STYLEABLE_13[STYLEABLE_13_INDEX_1] is
     * 2130903601.
     */
    public static final int[] STYLEABLE_13 = new int[]{2130903600, 2130903601};
    public static final int STYLEABLE_13_INDEX_0 = 0;
    public static final int STYLEABLE_13_INDEX_1 = 1;
    public static final int[] STYLEABLE_14 = new int[]{16843033, 2130903826, 2130903947, 2130903948};
    public static final int[] STYLEABLE_15 = new int[]{16843074, 2130903943, 2130903944, 2130903945};
    public static final int[] STYLEABLE_16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Holds 21 entries, positions 0 to 20, and no index constants. The ids 2130903437 and
     * 2130903445 sit at positions 15 and 16 here but at 12 and 13 in STYLEABLE_116, so their
     * position has to be counted separately in each array.
     */
    public static final int[] STYLEABLE_17 = new int[]{16842804, 2130903099, 2130903100, 2130903101, 2130903102, 2130903103, 2130903347, 2130903348,
            2130903349, 2130903350, 2130903352, 2130903353, 2130903354, 2130903355, 2130903415, 2130903437,
            2130903445, 2130903531, 2130903605, 2130903899, 2130903927};
    /**
     * 125 entries, positions 0 to 124, with no index constants; only the first two values are
     * below 2130903000. Inserting an id near the front moves the position of more than a hundred
     * later entries, and that matters to any caller that relies on a literal position here.
     */
    public static final int[] STYLEABLE_18 = new int[]{16842839, 16842926, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046,
            2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903055,
            2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063,
            2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071,
            2130903075, 2130903077, 2130903078, 2130903079, 2130903080, 2130903098, 2130903135, 2130903152,
            2130903153, 2130903154, 2130903155, 2130903156, 2130903162, 2130903163, 2130903183, 2130903192,
            2130903236, 2130903237, 2130903238, 2130903239, 2130903240, 2130903241, 2130903242, 2130903249,
            2130903250, 2130903257, 2130903282, 2130903329, 2130903334, 2130903335, 2130903340, 2130903342,
            2130903358, 2130903359, 2130903362, 2130903363, 2130903365, 2130903470, 2130903486, 2130903608,
            2130903609, 2130903610, 2130903611, 2130903614, 2130903615, 2130903616, 2130903617, 2130903618,
            2130903619, 2130903620, 2130903621, 2130903622, 2130903718, 2130903719, 2130903720, 2130903744,
            2130903746, 2130903766, 2130903768, 2130903769, 2130903770, 2130903787, 2130903790, 2130903792,
            2130903793, 2130903823, 2130903824, 2130903863, 2130903910, 2130903912, 2130903913, 2130903914,
            2130903916, 2130903917, 2130903918, 2130903919, 2130903922, 2130903923, 2130903961, 2130903962,
            2130903963, 2130903964, 2130904004, 2130904014, 2130904015, 2130904016, 2130904017, 2130904018,
            2130904019, 2130904020, 2130904021, 2130904022, 2130904023};
    public static final int[] STYLEABLE_19 = new int[]{2130903106, 2130903116, 2130903118, 2130903472, 2130903658, 2130903699, 2130904003};
    public static final int[] STYLEABLE_20 = new int[]{16843065, 2130903462, 2130903489, 2130903669, 2130903802, 2130903804, 2130903971, 2130903974,
            2130903976};
    public static final int[] STYLEABLE_21 = new int[]{2130903114, 2130903366, 2130903403, 2130903404, 2130903405, 2130903406, 2130903407, 2130903465,
            2130903712, 2130903714, 2130903715};
    public static final int[] STYLEABLE_22 = new int[]{2130903114, 2130903366, 2130903500, 2130903503, 2130903505, 2130903506, 2130903509, 2130903521,
            2130903522, 2130903523, 2130903530, 2130903665};
    /**
     * Thirteen entries, positions 0 to 12. The constants that follow cover only positions 0
     * through 11, so position 12, which holds 2130903799, has no named index.
     */
    public static final int[] STYLEABLE_23 = new int[]{16843840, 2130903114, 2130903125, 2130903126, 2130903127, 2130903128, 2130903129, 2130903131,
            2130903132, 2130903133, 2130903451, 2130903796, 2130903799};
    /**
     * Worked lookup: STYLEABLE_23[STYLEABLE_23_INDEX_1] is 2130903114, and
     * STYLEABLE_23[STYLEABLE_23_INDEX_11] is 2130903796.
     */
    public static final int STYLEABLE_23_INDEX_0 = 0;
    public static final int STYLEABLE_23_INDEX_1 = 1;
    public static final int STYLEABLE_23_INDEX_2 = 2;
    public static final int STYLEABLE_23_INDEX_3 = 3;
    public static final int STYLEABLE_23_INDEX_4 = 4;
    public static final int STYLEABLE_23_INDEX_5 = 5;
    public static final int STYLEABLE_23_INDEX_6 = 6;
    public static final int STYLEABLE_23_INDEX_7 = 7;
    public static final int STYLEABLE_23_INDEX_8 = 8;
    public static final int STYLEABLE_23_INDEX_9 = 9;
    public static final int STYLEABLE_23_INDEX_10 = 10;
    public static final int STYLEABLE_23_INDEX_11 = 11;
    /**
     * A single entry, so only index 0 is valid, and no constant names it.
     */
    public static final int[] STYLEABLE_24 = new int[]{2130903084};
    public static final int[] STYLEABLE_25 = new int[]{16843071, 16843072, 2130903173, 2130903174, 2130903175, 2130903177, 2130903178, 2130903179,
            2130903273, 2130903274, 2130903276, 2130903277, 2130903279};
    /**
     * Forty-two entries, positions 0 to 41, with the seven values below 2130903000 first. The
     * constants below name every position except 38, which holds 2130903799. As a trace,
     * STYLEABLE_26[STYLEABLE_26_INDEX_7] passes the seven small ids and lands on 2130903186, the
     * first large one.
     */
    public static final int[] STYLEABLE_26 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903186, 2130903187,
            2130903190, 2130903191, 2130903193, 2130903194, 2130903195, 2130903197, 2130903198, 2130903199,
            2130903200, 2130903201, 2130903202, 2130903203, 2130903208, 2130903209, 2130903210, 2130903212,
            2130903221, 2130903222, 2130903223, 2130903224, 2130903225, 2130903226, 2130903227, 2130903379,
            2130903463, 2130903475, 2130903480, 2130903777, 2130903796, 2130903799, 2130903806, 2130903924,
            2130903928};
    public static final int STYLEABLE_26_INDEX_0 = 0;
    public static final int STYLEABLE_26_INDEX_1 = 1;
    public static final int STYLEABLE_26_INDEX_2 = 2;
    public static final int STYLEABLE_26_INDEX_3 = 3;
    public static final int STYLEABLE_26_INDEX_4 = 4;
    public static final int STYLEABLE_26_INDEX_5 = 5;
    public static final int STYLEABLE_26_INDEX_6 = 6;
    public static final int STYLEABLE_26_INDEX_7 = 7;
    public static final int STYLEABLE_26_INDEX_8 = 8;
    public static final int STYLEABLE_26_INDEX_9 = 9;
    public static final int STYLEABLE_26_INDEX_10 = 10;
    public static final int STYLEABLE_26_INDEX_11 = 11;
    public static final int STYLEABLE_26_INDEX_12 = 12;
    public static final int STYLEABLE_26_INDEX_13 = 13;
    public static final int STYLEABLE_26_INDEX_14 = 14;
    public static final int STYLEABLE_26_INDEX_15 = 15;
    public static final int STYLEABLE_26_INDEX_16 = 16;
    public static final int STYLEABLE_26_INDEX_17 = 17;
    public static final int STYLEABLE_26_INDEX_18 = 18;
    public static final int STYLEABLE_26_INDEX_19 = 19;
    public static final int STYLEABLE_26_INDEX_20 = 20;
    public static final int STYLEABLE_26_INDEX_21 = 21;
    public static final int STYLEABLE_26_INDEX_22 = 22;
    public static final int STYLEABLE_26_INDEX_23 = 23;
    public static final int STYLEABLE_26_INDEX_24 = 24;
    public static final int STYLEABLE_26_INDEX_25 = 25;
    public static final int STYLEABLE_26_INDEX_26 = 26;
    public static final int STYLEABLE_26_INDEX_27 = 27;
    public static final int STYLEABLE_26_INDEX_28 = 28;
    public static final int STYLEABLE_26_INDEX_29 = 29;
    public static final int STYLEABLE_26_INDEX_30 = 30;
    public static final int STYLEABLE_26_INDEX_31 = 31;
    public static final int STYLEABLE_26_INDEX_32 = 32;
    public static final int STYLEABLE_26_INDEX_33 = 33;
    public static final int STYLEABLE_26_INDEX_34 = 34;
    public static final int STYLEABLE_26_INDEX_35 = 35;
    public static final int STYLEABLE_26_INDEX_36 = 36;
    public static final int STYLEABLE_26_INDEX_37 = 37;
    /**
     * The names jump from 37 to 39 because no constant exists for position 38.
     * STYLEABLE_26_INDEX_39 still points at 2130903806, the entry after 2130903799.
     */
    public static final int STYLEABLE_26_INDEX_39 = 39;
    public static final int STYLEABLE_26_INDEX_40 = 40;
    /**
     * 41 is the last valid position, since the array holds 42 entries.
     */
    public static final int STYLEABLE_26_INDEX_41 = 41;
    /**
     * Seven entries with one constant per position, 0 to 6; STYLEABLE_27[STYLEABLE_27_INDEX_4] is
     * 2130903794. Its values 2130903794 and 2130903815 also appear in STYLEABLE_69, where they sit
     * at positions 1 and 2 instead of 4 and 6.
     */
    public static final int[] STYLEABLE_27 = new int[]{2130903185, 2130903204, 2130903205, 2130903206, 2130903794, 2130903813, 2130903815};
    public static final int STYLEABLE_27_INDEX_0 = 0;
    public static final int STYLEABLE_27_INDEX_1 = 1;
    public static final int STYLEABLE_27_INDEX_2 = 2;
    public static final int STYLEABLE_27_INDEX_3 = 3;
    public static final int STYLEABLE_27_INDEX_4 = 4;
    public static final int STYLEABLE_27_INDEX_5 = 5;
    public static final int STYLEABLE_27_INDEX_6 = 6;
    public static final int[] STYLEABLE_28 = new int[]{2130903490, 2130903492, 2130903493};
    public static final int[] STYLEABLE_29 = new int[]{2130903217, 2130903220};
    public static final int STYLEABLE_29_INDEX_0 = 0;
    public static final int STYLEABLE_29_INDEX_1 = 1;
    /**
     * Three entries, each named by a constant below. The middle one, 2130903650, is also the sole
     * entry of STYLEABLE_95, so STYLEABLE_30_INDEX_1 and STYLEABLE_95_INDEX_0 reach the same id
     * through different arrays.
     */
    public static final int[] STYLEABLE_30 = new int[]{2130903218, 2130903650, 2130903795};
    public static final int STYLEABLE_30_INDEX_0 = 0;
    public static final int STYLEABLE_30_INDEX_1 = 1;
    public static final int STYLEABLE_30_INDEX_2 = 2;
    /**
     * Seventeen entries, positions 0 to 16, with no index constants.
     */
    public static final int[] STYLEABLE_31 = new int[]{2130903232, 2130903233, 2130903280, 2130903394, 2130903395, 2130903396, 2130903397, 2130903398,
            2130903399, 2130903400, 2130903661, 2130903782, 2130903784, 2130903843, 2130903949, 2130903950,
            2130903960};
    /**
     * Two entries, both named below; STYLEABLE_32[STYLEABLE_32_INDEX_0] is 2130903544.
     */
    public static final int[] STYLEABLE_32 = new int[]{2130903544, 2130903545};
    public static final int STYLEABLE_32_INDEX_0 = 0;
    public static final int STYLEABLE_32_INDEX_1 = 1;
    /**
     * Three entries. Its first, 16843173, is also the first entry of STYLEABLE_52.
     */
    public static final int[] STYLEABLE_33 = new int[]{16843173, 16843551, 2130903085};
    public static final int[] STYLEABLE_34 = new int[]{16843015, 2130903157, 2130903164, 2130903165};
    /**
     * Shares a long ascending run of ids with STYLEABLE_36, STYLEABLE_38 and STYLEABLE_60, but
     * each array places them differently: 16843840 is at position 26 here, at 13 in STYLEABLE_36
     * and at 28 in STYLEABLE_38. None of these four arrays has index constants, so positions must
     * be counted entry by entry. Adding an id to one of them changes only that array.
     */
    public static final int[] STYLEABLE_35 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903089, 2130903120,
            2130903121, 2130903122, 2130903181, 2130903262, 2130903263, 2130903346, 2130903417, 2130903418,
            2130903419, 2130903420, 2130903421, 2130903422, 2130903423, 2130903424, 2130903425, 2130903426,
            2130903427, 2130903428, 2130903429, 2130903431, 2130903432, 2130903433, 2130903434, 2130903435,
            2130903546, 2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553,
            2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903561,
            2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569,
            2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577,
            2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585,
            2130903586, 2130903587, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594,
            2130903595, 2130903596, 2130903682, 2130903683, 2130903726, 2130903734, 2130903980, 2130903982,
            2130904005};
    /**
     * Here 16843840 sits at position 13, after only thirteen smaller ids, against position 26 in
     * STYLEABLE_35. Later ids shared with that array match in value but not in position.
     */
    public static final int[] STYLEABLE_36 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843840, 2130903120, 2130903121, 2130903122, 2130903181,
            2130903259, 2130903262, 2130903263, 2130903417, 2130903418, 2130903419, 2130903420, 2130903421,
            2130903422, 2130903423, 2130903424, 2130903425, 2130903426, 2130903427, 2130903428, 2130903429,
            2130903431, 2130903432, 2130903433, 2130903434, 2130903435, 2130903538, 2130903546, 2130903547,
            2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555,
            2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903563,
            2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571,
            2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579,
            2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587,
            2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903596,
            2130903599};
    public static final int[] STYLEABLE_37 = new int[]{2130903265, 2130903738};
    /**
     * Holds 16843189, 16843190 and 2130903327, which STYLEABLE_35 lacks, and lacks 2130904005,
     * which ends STYLEABLE_35. Because of this, shared ids shift: 16843189 and 16843190 take
     * positions 13 and 14, which pushes 16843840 from position 26 in STYLEABLE_35 to position 28
     * here.
     */
    public static final int[] STYLEABLE_38 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130903089, 2130903120, 2130903121, 2130903122, 2130903181, 2130903262, 2130903263, 2130903327,
            2130903346, 2130903417, 2130903418, 2130903419, 2130903420, 2130903421, 2130903422, 2130903423,
            2130903424, 2130903425, 2130903426, 2130903427, 2130903428, 2130903429, 2130903431, 2130903432,
            2130903433, 2130903434, 2130903435, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550,
            2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558,
            2130903559, 2130903560, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566,
            2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574,
            2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582,
            2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903589, 2130903590, 2130903591,
            2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903682, 2130903683, 2130903726,
            2130903734, 2130903980, 2130903982};
    public static final int[] STYLEABLE_39 = new int[]{2130903527, 2130903841};
    /**
     * Seven entries, opening with 16842931, the single entry of STYLEABLE_2.
     */
    public static final int[] STYLEABLE_40 = new int[]{16842931, 2130903541, 2130903542, 2130903543, 2130903588, 2130903597, 2130903598};
    public static final int[] STYLEABLE_41 = new int[]{2130903097, 2130903304, 2130903305, 2130903306, 2130903307, 2130903308, 2130903309, 2130903311,
            2130903312};
    public static final int[] STYLEABLE_42 = new int[]{2130903095, 2130903096, 2130903119, 2130903235, 2130903351, 2130903450, 2130903822, 2130903931};
    public static final int[] STYLEABLE_43 = new int[]{2130903231, 2130903366, 2130903401, 2130903463, 2130903806, 2130903811};
    /**
     * Two entries, each with a constant. Its first value, 2130903123, is the whole of
     * STYLEABLE_46, so STYLEABLE_44_INDEX_0 and STYLEABLE_46_INDEX_0 both reach that id, each
     * through its own array.
     */
    public static final int[] STYLEABLE_44 = new int[]{2130903123, 2130903124};
    public static final int STYLEABLE_44_INDEX_0 = 0;
    public static final int STYLEABLE_44_INDEX_1 = 1;
    /**
     * Seventeen entries, positions 0 to 16, with no index constants. Its first id, 16842766, also
     * begins STYLEABLE_80, STYLEABLE_104 and STYLEABLE_118.
     */
    public static final int[] STYLEABLE_45 = new int[]{16842766, 2130903114, 2130903115, 2130903134, 2130903366, 2130903379, 2130903408, 2130903409,
            2130903463, 2130903473, 2130903660, 2130903761, 2130903777, 2130903796, 2130903799, 2130903806,
            2130903998};
    public static final int[] STYLEABLE_46 = new int[]{2130903123};
    public static final int STYLEABLE_46_INDEX_0 = 0;
    /**
     * Two entries, both named by constants below; STYLEABLE_47[STYLEABLE_47_INDEX_1] is
     * 2130903606.
     */
    public static final int[] STYLEABLE_47 = new int[]{2130903517, 2130903606};
    public static final int STYLEABLE_47_INDEX_0 = 0;
    public static final int STYLEABLE_47_INDEX_1 = 1;
    public static final int[] STYLEABLE_48 = new int[]{2130903438, 2130903439, 2130903440, 2130903441, 2130903442, 2130903443};
    /**
     * Ten entries, the first five below 2130903000, with no index constants.
     */
    public static final int[] STYLEABLE_49 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903436, 2130903444, 2130903445, 2130903446,
            2130903987};
    /**
     * Three entries with one constant each; STYLEABLE_50[STYLEABLE_50_INDEX_2] is 2130903447, the
     * only large id.
     */
    public static final int[] STYLEABLE_50 = new int[]{16843017, 16843264, 2130903447};
    public static final int STYLEABLE_50_INDEX_0 = 0;
    public static final int STYLEABLE_50_INDEX_1 = 1;
    public static final int STYLEABLE_50_INDEX_2 = 2;
    public static final int[] STYLEABLE_51 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static final int[] STYLEABLE_52 = new int[]{16843173, 16844052};
    public static final int[] STYLEABLE_53 = new int[]{2130903087, 2130903151, 2130903281, 2130903301, 2130903710, 2130903778, 2130903779, 2130903780,
            2130904007};
    /**
     * Its three values are the same as the last three entries of STYLEABLE_21. They sit at
     * positions 8, 9 and 10 there and at 0, 1 and 2 here.
     */
    public static final int[] STYLEABLE_54 = new int[]{2130903712, 2130903714, 2130903715};
    /**
     * Eighteen entries, ten of them below 2130903000, with no index constants.
     */
    public static final int[] STYLEABLE_55 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130903303, 2130903449, 2130903682, 2130903684, 2130903980, 2130903982};
    /**
     * STYLEABLE_56 and STYLEABLE_58 each hold 20 entries and agree on their first 16. They part at
     * position 16: from there this array runs 2130904009 to 2130904012, while STYLEABLE_58 runs
     * 2130904008 to 2130904011.
     */
    public static final int[] STYLEABLE_56 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130903303, 2130903449, 2130903682, 2130903684, 2130903980, 2130903982, 2130904009,
            2130904010, 2130904011, 2130904012};
    /**
     * Twelve entries, all of them 2130903000 or above, with no index constants.
     */
    public static final int[] STYLEABLE_57 = new int[]{2130903303, 2130903346, 2130903449, 2130903525, 2130903684, 2130903726, 2130903728, 2130903729,
            2130903730, 2130903731, 2130903816, 2130903980};
    public static final int[] STYLEABLE_58 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130903303, 2130903449, 2130903682, 2130903684, 2130903980, 2130903982, 2130904008,
            2130904009, 2130904010, 2130904011};
    public static final int[] STYLEABLE_59 = new int[]{2130903449, 2130903684, 2130903685, 2130903686, 2130903701, 2130903703, 2130903704, 2130903984,
            2130903985, 2130903986};
    /**
     * Opens with nine ids below 2130903000, so 2130903120 is already at position 9. Near the end
     * the run goes from 2130903576 straight to 2130903578, and every later entry's position
     * reflects that missing value.
     */
    public static final int[] STYLEABLE_60 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130903120, 2130903121, 2130903122, 2130903181, 2130903262, 2130903263, 2130903546, 2130903547,
            2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555,
            2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903563,
            2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571,
            2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903578, 2130903579, 2130903580,
            2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903589,
            2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903659,
            2130903663, 2130903668, 2130903672};
    /**
     * Nine entries: five below 2130903000, then four large ones.
     */
    public static final int[] STYLEABLE_61 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903339, 2130903341, 2130903664, 2130903805};
    public static final int[] STYLEABLE_62 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] STYLEABLE_63 = new int[]{2130903487, 2130903491};
    public static final int[] STYLEABLE_64 = new int[]{16843436, 16843437};
    public static final int[] STYLEABLE_65 = new int[]{2130903107, 2130903108, 2130903109, 2130903110};
    public static final int[] STYLEABLE_66 = new int[]{2130903627, 2130903628, 2130903629, 2130903630, 2130903631};
    /**
     * A single entry, named by constant 0 below; STYLEABLE_67[STYLEABLE_67_INDEX_0] is 16843296,
     * which is also at position 2 of STYLEABLE_101.
     */
    public static final int[] STYLEABLE_67 = new int[]{16843296};
    public static final int STYLEABLE_67_INDEX_0 = 0;
    /**
     * Twenty-one entries, positions 0 to 20. The constants below name positions 0 through 16 and
     * then 19 and 20, so positions 17 and 18, holding 2130903796 and 2130903799, have no name.
     */
    public static final int[] STYLEABLE_68 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903114, 2130903115, 2130903289,
            2130903366, 2130903474, 2130903476, 2130903477, 2130903478, 2130903481, 2130903482, 2130903777,
            2130903796, 2130903799, 2130903844, 2130903845};
    public static final int STYLEABLE_68_INDEX_0 = 0;
    public static final int STYLEABLE_68_INDEX_1 = 1;
    public static final int STYLEABLE_68_INDEX_2 = 2;
    public static final int STYLEABLE_68_INDEX_3 = 3;
    public static final int STYLEABLE_68_INDEX_4 = 4;
    public static final int STYLEABLE_68_INDEX_5 = 5;
    public static final int STYLEABLE_68_INDEX_6 = 6;
    public static final int STYLEABLE_68_INDEX_7 = 7;
    public static final int STYLEABLE_68_INDEX_8 = 8;
    public static final int STYLEABLE_68_INDEX_9 = 9;
    public static final int STYLEABLE_68_INDEX_10 = 10;
    public static final int STYLEABLE_68_INDEX_11 = 11;
    public static final int STYLEABLE_68_INDEX_12 = 12;
    public static final int STYLEABLE_68_INDEX_13 = 13;
    public static final int STYLEABLE_68_INDEX_14 = 14;
    public static final int STYLEABLE_68_INDEX_15 = 15;
    public static final int STYLEABLE_68_INDEX_16 = 16;
    /**
     * Resumes after the gap: STYLEABLE_68[STYLEABLE_68_INDEX_19] is 2130903844.
     */
    public static final int STYLEABLE_68_INDEX_19 = 19;
    public static final int STYLEABLE_68_INDEX_20 = 20;
    public static final int[] STYLEABLE_69 = new int[]{2130903184, 2130903794, 2130903815};
    public static final int STYLEABLE_69_INDEX_0 = 0;
    public static final int STYLEABLE_69_INDEX_1 = 1;
    public static final int STYLEABLE_69_INDEX_2 = 2;
    /**
     * Ten entries, positions 0 to 9. The constants below name positions 1 to 4 and 6 to 9, so
     * position 0 (16843277) and position 5 (2130903697) have no constant.
     */
    public static final int[] STYLEABLE_70 = new int[]{16843277, 2130903315, 2130903316, 2130903317, 2130903318, 2130903697, 2130903767, 2130904024,
            2130904025, 2130904026};
    public static final int STYLEABLE_70_INDEX_1 = 1;
    public static final int STYLEABLE_70_INDEX_2 = 2;
    public static final int STYLEABLE_70_INDEX_3 = 3;
    public static final int STYLEABLE_70_INDEX_4 = 4;
    /**
     * Jumps from 4 to 6 over the unnamed position 5; STYLEABLE_70[STYLEABLE_70_INDEX_6] is
     * 2130903767.
     */
    public static final int STYLEABLE_70_INDEX_6 = 6;
    public static final int STYLEABLE_70_INDEX_7 = 7;
    public static final int STYLEABLE_70_INDEX_8 = 8;
    public static final int STYLEABLE_70_INDEX_9 = 9;
    /**
     * Ten entries with a constant for every position. Its first four ids are the same as positions
     * 1 to 4 of STYLEABLE_68, each shifted down by one position here.
     */
    public static final int[] STYLEABLE_71 = new int[]{16843191, 16843192, 16843193, 16843194, 2130903501, 2130903510, 2130903511, 2130903518,
            2130903519, 2130903523};
    public static final int STYLEABLE_71_INDEX_0 = 0;
    public static final int STYLEABLE_71_INDEX_1 = 1;
    public static final int STYLEABLE_71_INDEX_2 = 2;
    public static final int STYLEABLE_71_INDEX_3 = 3;
    public static final int STYLEABLE_71_INDEX_4 = 4;
    public static final int STYLEABLE_71_INDEX_5 = 5;
    public static final int STYLEABLE_71_INDEX_6 = 6;
    public static final int STYLEABLE_71_INDEX_7 = 7;
    public static final int STYLEABLE_71_INDEX_8 = 8;
    public static final int STYLEABLE_71_INDEX_9 = 9;
    /**
     * Twelve entries, one of them below 2130903000, with no index constants.
     */
    public static final int[] STYLEABLE_72 = new int[]{16843237, 2130903176, 2130903186, 2130903188, 2130903189, 2130903190, 2130903777, 2130903796,
            2130903799, 2130903838, 2130903844, 2130903845};
    /**
     * STYLEABLE_73 and STYLEABLE_74 hold identical values and identical constants, yet they are
     * separate arrays. STYLEABLE_73_INDEX_1 applied to STYLEABLE_74 gives the same id, 2130903999,
     * only because the contents match, and that stops holding once either array is edited alone.
     */
    public static final int[] STYLEABLE_73 = new int[]{2130903164, 2130903999};
    public static final int STYLEABLE_73_INDEX_0 = 0;
    public static final int STYLEABLE_73_INDEX_1 = 1;
    public static final int[] STYLEABLE_74 = new int[]{2130903164, 2130903999};
    public static final int STYLEABLE_74_INDEX_0 = 0;
    public static final int STYLEABLE_74_INDEX_1 = 1;
    /**
     * The pair 2130903796, 2130903799 that fills this array recurs in many others at different
     * positions: 11 and 12 in STYLEABLE_23, 37 and 38 in STYLEABLE_26, 17 and 18 in STYLEABLE_68,
     * and 53 and 54 in STYLEABLE_118. Here both positions, 0 and 1, have constants.
     */
    public static final int[] STYLEABLE_75 = new int[]{2130903796, 2130903799};
    public static final int STYLEABLE_75_INDEX_0 = 0;
    public static final int STYLEABLE_75_INDEX_1 = 1;
    /**
     * STYLEABLE_76 and STYLEABLE_77 agree at positions 1 and 2 and differ only at position 0. So
     * index constants 1 and 2 select 16844159 and 2130903605 in either array.
     */
    public static final int[] STYLEABLE_76 = new int[]{16843958, 16844159, 2130903605};
    public static final int STYLEABLE_76_INDEX_0 = 0;
    public static final int STYLEABLE_76_INDEX_1 = 1;
    public static final int STYLEABLE_76_INDEX_2 = 2;
    public static final int[] STYLEABLE_77 = new int[]{16842804, 16844159, 2130903605};
    public static final int STYLEABLE_77_INDEX_0 = 0;
    public static final int STYLEABLE_77_INDEX_1 = 1;
    public static final int STYLEABLE_77_INDEX_2 = 2;
    public static final int[] STYLEABLE_78 = new int[]{2130903219, 2130903526};
    /**
     * A single entry, named by constant 0 below.
     */
    public static final int[] STYLEABLE_79 = new int[]{2130903692};
    public static final int STYLEABLE_79_INDEX_0 = 0;
    public static final int[] STYLEABLE_80 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Twenty-three entries, with no index constants. 16842766 sits at position 1 here rather than
     * 0, because the smaller 16842754 precedes it.
     */
    public static final int[] STYLEABLE_81 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130903054, 2130903072, 2130903074, 2130903086, 2130903266,
            2130903481, 2130903482, 2130903700, 2130903803, 2130903966};
    public static final int[] STYLEABLE_82 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903760, 2130903846};
    public static final int[] STYLEABLE_83 = new int[]{2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678};
    public static final int[] STYLEABLE_84 = new int[]{2130903089, 2130903346, 2130903681, 2130903683, 2130903726, 2130903980};
    public static final int[] STYLEABLE_85 = new int[]{2130903702, 2130903705};
    public static final int[] STYLEABLE_86 = new int[]{2130903092, 2130903302, 2130903538, 2130903679, 2130903682, 2130903807};
    public static final int[] STYLEABLE_87 = new int[]{2130903319, 2130903539};
    public static final int[] STYLEABLE_88 = new int[]{2130903896, 2130903897, 2130903898};
    /**
     * Twenty-three entries, positions 0 to 22, three of them below 2130903000, with no index
     * constants.
     */
    public static final int[] STYLEABLE_89 = new int[]{16842964, 16842973, 16843039, 2130903366, 2130903456, 2130903500, 2130903502, 2130903504,
            2130903505, 2130903506, 2130903507, 2130903510, 2130903511, 2130903512, 2130903513, 2130903514,
            2130903515, 2130903516, 2130903520, 2130903523, 2130903665, 2130903796, 2130903799};
    public static final int[] STYLEABLE_90 = new int[]{2130903216, 2130903894};
    public static final int[] STYLEABLE_91 = new int[]{2130903343, 2130903344, 2130903345, 2130903604, 2130903655, 2130903662, 2130903687, 2130903696,
            2130903706, 2130903967, 2130903968, 2130903969};
    public static final int[] STYLEABLE_92 = new int[]{16843126, 16843465, 2130903709};
    public static final int[] STYLEABLE_93 = new int[]{2130903835};
    public static final int[] STYLEABLE_94 = new int[]{16842972, 16843551, 2130903577, 2130903682, 2130904005};
    /**
     * A single entry with constant 0; the same id is position 1 of STYLEABLE_30.
     */
    public static final int[] STYLEABLE_95 = new int[]{2130903650};
    public static final int STYLEABLE_95_INDEX_0 = 0;
    public static final int[] STYLEABLE_96 = new int[]{2130903670, 2130904002};
    public static final int[] STYLEABLE_97 = new int[]{2130903711, 2130903717};
    /**
     * Twelve entries, three of them below 2130903000, with no index constants.
     */
    public static final int[] STYLEABLE_98 = new int[]{16842948, 16842987, 16842993, 2130903410, 2130903411, 2130903412, 2130903413, 2130903414,
            2130903540, 2130903776, 2130903821, 2130903827};
    public static final int[] STYLEABLE_99 = new int[]{2130903496};
    /**
     * A single entry, 2130903130, named by constant 0 below.
     */
    public static final int[] STYLEABLE_100 = new int[]{2130903130};
    public static final int STYLEABLE_100_INDEX_0 = 0;
    /**
     * Seventeen entries, positions 0 to 16. 16843296 sits at position 2, the same id that alone
     * fills STYLEABLE_67.
     */
    public static final int[] STYLEABLE_101 = new int[]{16842970, 16843039, 16843296, 16843364, 2130903221, 2130903258, 2130903321, 2130903452,
            2130903483, 2130903537, 2130903764, 2130903765, 2130903785, 2130903786, 2130903847, 2130903855,
            2130904006};
    /**
     * Ten entries, each named by a constant 0 to 9. The values are not consecutive: 2130903288 is
     * at position 4 and 2130903290 at position 5, so a position cannot be derived by subtracting
     * the first id.
     */
    public static final int[] STYLEABLE_102 = new int[]{2130903284, 2130903285, 2130903286, 2130903287, 2130903288, 2130903290, 2130903291, 2130903292,
            2130903293, 2130903294};
    public static final int STYLEABLE_102_INDEX_0 = 0;
    public static final int STYLEABLE_102_INDEX_1 = 1;
    public static final int STYLEABLE_102_INDEX_2 = 2;
    public static final int STYLEABLE_102_INDEX_3 = 3;
    public static final int STYLEABLE_102_INDEX_4 = 4;
    public static final int STYLEABLE_102_INDEX_5 = 5;
    public static final int STYLEABLE_102_INDEX_6 = 6;
    public static final int STYLEABLE_102_INDEX_7 = 7;
    public static final int STYLEABLE_102_INDEX_8 = 8;
    public static final int STYLEABLE_102_INDEX_9 = 9;
    public static final int[] STYLEABLE_103 = new int[]{2130903273, 2130903274, 2130903275, 2130903276, 2130903277, 2130903278, 2130903279, 2130903796,
            2130903799, 2130903844, 2130903845};
    /**
     * Twenty-two entries, positions 0 to 21, the first five below 2130903000, with no index
     * constants.
     */
    public static final int[] STYLEABLE_104 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130903454, 2130903455, 2130903528, 2130903529,
            2130903932, 2130903933, 2130903934, 2130903935, 2130903936, 2130903940, 2130903941, 2130903942,
            2130903946, 2130903971, 2130903972, 2130903973, 2130903975};
    public static final int[] STYLEABLE_105 = new int[]{2130903818, 2130903819, 2130903820};
    /**
     * Eight entries, all named by constants below; STYLEABLE_106[STYLEABLE_106_INDEX_7] is
     * 2130903656, the last entry.
     */
    public static final int[] STYLEABLE_106 = new int[]{16843039, 2130903073, 2130903090, 2130903111, 2130903114, 2130903115, 2130903366, 2130903656};
    public static final int STYLEABLE_106_INDEX_0 = 0;
    public static final int STYLEABLE_106_INDEX_1 = 1;
    public static final int STYLEABLE_106_INDEX_2 = 2;
    public static final int STYLEABLE_106_INDEX_3 = 3;
    public static final int STYLEABLE_106_INDEX_4 = 4;
    public static final int STYLEABLE_106_INDEX_5 = 5;
    public static final int STYLEABLE_106_INDEX_6 = 6;
    public static final int STYLEABLE_106_INDEX_7 = 7;
    public static final int[] STYLEABLE_107 = new int[]{16842930, 16843126, 16843131, 16843362, 2130903745};
    public static final int[] STYLEABLE_108 = new int[]{16842960, 2130903264};
    /**
     * The same six values as STYLEABLE_8, held in a separate array object, so edits to one do not
     * reach the other.
     */
    public static final int[] STYLEABLE_109 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_110 = new int[]{16843161};
    public static final int[] STYLEABLE_111 = new int[]{2130903322};
    public static final int[] STYLEABLE_112 = new int[]{16843044, 16843045, 16843074, 2130903809, 2130903825, 2130903859, 2130903860, 2130903864,
            2130903937, 2130903938, 2130903939, 2130903970, 2130903977, 2130903978};
    /**
     * A single entry with constant 0; 2130903999 is also position 1 of STYLEABLE_73 and
     * STYLEABLE_74.
     */
    public static final int[] STYLEABLE_113 = new int[]{2130903999};
    public static final int STYLEABLE_113_INDEX_0 = 0;
    public static final int[] STYLEABLE_114 = new int[]{16842754, 16842994, 16843087};
    /**
     * Twenty-six entries with no constants. The values climb by one from 2130903867 to 2130903889
     * at position 22, then continue at 2130903891 at position 23 without 2130903890.
     */
    public static final int[] STYLEABLE_115 = new int[]{2130903867, 2130903868, 2130903869, 2130903870, 2130903871, 2130903872, 2130903873, 2130903874,
            2130903875, 2130903876, 2130903877, 2130903878, 2130903879, 2130903880, 2130903881, 2130903882,
            2130903883, 2130903884, 2130903885, 2130903886, 2130903887, 2130903888, 2130903889, 2130903891,
            2130903892, 2130903893};
    /**
     * Sixteen entries, positions 0 to 15. Constants name positions 0 to 10, then 12 and 14 only,
     * so 11, 13 and 15 have none. Trace: STYLEABLE_116[STYLEABLE_116_INDEX_12] is 2130903437, and
     * STYLEABLE_116[STYLEABLE_116_INDEX_14] is 2130903899.
     */
    public static final int[] STYLEABLE_116 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130903437, 2130903445, 2130903899, 2130903927};
    public static final int STYLEABLE_116_INDEX_0 = 0;
    public static final int STYLEABLE_116_INDEX_1 = 1;
    public static final int STYLEABLE_116_INDEX_2 = 2;
    public static final int STYLEABLE_116_INDEX_3 = 3;
    public static final int STYLEABLE_116_INDEX_4 = 4;
    public static final int STYLEABLE_116_INDEX_5 = 5;
    public static final int STYLEABLE_116_INDEX_6 = 6;
    public static final int STYLEABLE_116_INDEX_7 = 7;
    public static final int STYLEABLE_116_INDEX_8 = 8;
    public static final int STYLEABLE_116_INDEX_9 = 9;
    public static final int STYLEABLE_116_INDEX_10 = 10;
    /**
     * Skips from 10 to 12; the unnamed position 11 holds 16844165.
     */
    public static final int STYLEABLE_116_INDEX_12 = 12;
    public static final int STYLEABLE_116_INDEX_14 = 14;
    /**
     * A single entry, 2130903925, named by constant 0 below.
     */
    public static final int[] STYLEABLE_117 = new int[]{2130903925};
    public static final int STYLEABLE_117_INDEX_0 = 0;
    /**
     * Sixty-three entries, positions 0 to 62, with three ids below 2130903000 at the front. The
     * constants below name every position except 53 and 54, which hold 2130903796 and 2130903799.
     */
    public static final int[] STYLEABLE_118 = new int[]{16842766, 16842906, 16843088, 2130903140, 2130903141, 2130903142, 2130903143, 2130903144,
            2130903145, 2130903146, 2130903147, 2130903148, 2130903149, 2130903150, 2130903295, 2130903296,
            2130903297, 2130903298, 2130903299, 2130903300, 2130903371, 2130903372, 2130903373, 2130903374,
            2130903375, 2130903376, 2130903383, 2130903384, 2130903385, 2130903386, 2130903387, 2130903388,
            2130903389, 2130903393, 2130903458, 2130903459, 2130903460, 2130903461, 2130903466, 2130903467,
            2130903468, 2130903469, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903735,
            2130903736, 2130903737, 2130903757, 2130903758, 2130903759, 2130903796, 2130903799, 2130903830,
            2130903831, 2130903832, 2130903833, 2130903834, 2130903852, 2130903853, 2130903854};
    public static final int STYLEABLE_118_INDEX_0 = 0;
    public static final int STYLEABLE_118_INDEX_1 = 1;
    public static final int STYLEABLE_118_INDEX_2 = 2;
    public static final int STYLEABLE_118_INDEX_3 = 3;
    public static final int STYLEABLE_118_INDEX_4 = 4;
    public static final int STYLEABLE_118_INDEX_5 = 5;
    public static final int STYLEABLE_118_INDEX_6 = 6;
    public static final int STYLEABLE_118_INDEX_7 = 7;
    public static final int STYLEABLE_118_INDEX_8 = 8;
    public static final int STYLEABLE_118_INDEX_9 = 9;
    public static final int STYLEABLE_118_INDEX_10 = 10;
    public static final int STYLEABLE_118_INDEX_11 = 11;
    public static final int STYLEABLE_118_INDEX_12 = 12;
    public static final int STYLEABLE_118_INDEX_13 = 13;
    public static final int STYLEABLE_118_INDEX_14 = 14;
    public static final int STYLEABLE_118_INDEX_15 = 15;
    public static final int STYLEABLE_118_INDEX_16 = 16;
    public static final int STYLEABLE_118_INDEX_17 = 17;
    public static final int STYLEABLE_118_INDEX_18 = 18;
    public static final int STYLEABLE_118_INDEX_19 = 19;
    public static final int STYLEABLE_118_INDEX_20 = 20;
    public static final int STYLEABLE_118_INDEX_21 = 21;
    public static final int STYLEABLE_118_INDEX_22 = 22;
    public static final int STYLEABLE_118_INDEX_23 = 23;
    public static final int STYLEABLE_118_INDEX_24 = 24;
    public static final int STYLEABLE_118_INDEX_25 = 25;
    public static final int STYLEABLE_118_INDEX_26 = 26;
    public static final int STYLEABLE_118_INDEX_27 = 27;
    public static final int STYLEABLE_118_INDEX_28 = 28;
    public static final int STYLEABLE_118_INDEX_29 = 29;
    public static final int STYLEABLE_118_INDEX_30 = 30;
    public static final int STYLEABLE_118_INDEX_31 = 31;
    public static final int STYLEABLE_118_INDEX_32 = 32;
    public static final int STYLEABLE_118_INDEX_33 = 33;
    public static final int STYLEABLE_118_INDEX_34 = 34;
    public static final int STYLEABLE_118_INDEX_35 = 35;
    public static final int STYLEABLE_118_INDEX_36 = 36;
    public static final int STYLEABLE_118_INDEX_37 = 37;
    public static final int STYLEABLE_118_INDEX_38 = 38;
    public static final int STYLEABLE_118_INDEX_39 = 39;
    public static final int STYLEABLE_118_INDEX_40 = 40;
    public static final int STYLEABLE_118_INDEX_41 = 41;
    public static final int STYLEABLE_118_INDEX_42 = 42;
    public static final int STYLEABLE_118_INDEX_43 = 43;
    public static final int STYLEABLE_118_INDEX_44 = 44;
    public static final int STYLEABLE_118_INDEX_45 = 45;
    public static final int STYLEABLE_118_INDEX_46 = 46;
    public static final int STYLEABLE_118_INDEX_47 = 47;
    public static final int STYLEABLE_118_INDEX_48 = 48;
    public static final int STYLEABLE_118_INDEX_49 = 49;
    public static final int STYLEABLE_118_INDEX_50 = 50;
    public static final int STYLEABLE_118_INDEX_51 = 51;
    public static final int STYLEABLE_118_INDEX_52 = 52;
    /**
     * Resumes after the gap at position 55, which holds 2130903830.
     */
    public static final int STYLEABLE_118_INDEX_55 = 55;
    public static final int STYLEABLE_118_INDEX_56 = 56;
    public static final int STYLEABLE_118_INDEX_57 = 57;
    public static final int STYLEABLE_118_INDEX_58 = 58;
    public static final int STYLEABLE_118_INDEX_59 = 59;
    public static final int STYLEABLE_118_INDEX_60 = 60;
    public static final int STYLEABLE_118_INDEX_61 = 61;
    /**
     * The last valid position, 62, which holds 2130903854.
     */
    public static final int STYLEABLE_118_INDEX_62 = 62;
    /**
     * Three entries with a constant for each. Its first id, 16842804, also begins STYLEABLE_16,
     * STYLEABLE_17 and STYLEABLE_121.
     */
    public static final int[] STYLEABLE_119 = new int[]{16842804, 2130903377, 2130903378};
    public static final int STYLEABLE_119_INDEX_0 = 0;
    public static final int STYLEABLE_119_INDEX_1 = 1;
    public static final int STYLEABLE_119_INDEX_2 = 2;
    /**
     * Thirty entries, positions 0 to 29, with no constants. Positions 5 to 10 hold 2130903267
     * through 2130903272, the same six ids that sit at positions 3 to 8 of STYLEABLE_1.
     */
    public static final int[] STYLEABLE_120 = new int[]{16842927, 16843072, 2130903158, 2130903229, 2130903230, 2130903267, 2130903268, 2130903269,
            2130903270, 2130903271, 2130903272, 2130903624, 2130903625, 2130903657, 2130903665, 2130903690,
            2130903691, 2130903745, 2130903848, 2130903849, 2130903850, 2130903949, 2130903951, 2130903952,
            2130903953, 2130903954, 2130903955, 2130903956, 2130903957, 2130903958};
    public static final int[] STYLEABLE_121 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903114};
    /**
     * Eleven entries, all below 2130903000, with no index constants.
     */
    public static final int[] STYLEABLE_122 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840};
    /**
     * Eleven entries, with 16842960 first and ten larger ids after it.
     */
    public static final int[] STYLEABLE_123 = new int[]{16842960, 2130903104, 2130903260, 2130903261, 2130903361, 2130903539, 2130903680, 2130903726,
            2130903828, 2130903979, 2130903981};
    /**
     * Five entries. Its first, 2130903264, is also the second entry of STYLEABLE_108.
     */
    public static final int[] STYLEABLE_124 = new int[]{2130903264, 2130903772, 2130903773, 2130903774, 2130903775};
    public static final int[] STYLEABLE_125 = new int[]{16842752, 16842970, 2130903713, 2130903716, 2130903929};
    /**
     * Three entries: 16842964, then 2130903114 and 2130903115, the pair that also sits at
     * positions 6 and 7 of STYLEABLE_68 and 1 and 2 of STYLEABLE_45.
     */
    public static final int[] STYLEABLE_126 = new int[]{16842964, 2130903114, 2130903115};
    /**
     * A single entry, so only index 0 is valid.
     */
    public static final int[] STYLEABLE_127 = new int[]{16842948};
    /**
     * The last array in the class: three ascending entries with no constants, read by positions 0
     * to 2.
     */
    public static final int[] STYLEABLE_128 = new int[]{16842960, 16842994, 16842995};
}
