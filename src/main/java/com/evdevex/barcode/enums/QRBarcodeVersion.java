package com.evdevex.barcode.enums;

public enum QRBarcodeVersion {
    Auto(0),
    // <para>Size : 21 x 21</para>
    Version01(1),
    // <para>Size : 25 x 25</para>
    Version02(2),
    // <para>Size : 29 x 29</para>
    Version03(3),
    // <para>Size : 33 x 33</para>
    Version04(4),
    // <para>Size : 37 x 37</para>
    Version05(5),
    // <para>Size : 41 x 41</para>
    Version06(6),
    // <para>Size : 45 x 45</para>
    Version07(7),
    // <para>Size : 49 x 49</para>
    Version08(8),
    // <para>Size : 53 x 53</para>
    Version09(9),
    // <para>Size : 57 x 57</para>
    Version10(10),
    // <para>Size : 61 x 61</para>
    Version11(11),
    // <para>Size : 65 x 65</para>
    Version12(12),
    // <para>Size : 69 x 69</para>
    Version13(13),
    // <para>Size : 73 x 73</para>
    Version14(14),
    // <para>Size : 77 x 77</para>
    Version15(15),
    // <para>Size : 81 x 81</para>
    Version16(16),
    // <para>Size : 85 x 85</para>
    Version17(17),
    // <para>Size : 89 x 89</para>
    Version18(18),
    // <para>Size : 93 x 93</para>
    Version19(19),
    // <para>Size : 97 x 97</para>
    Version20(20),
    // <para>Size : 101 x 101</para>
    Version21(21),
    // <para>Size : 105 x 105</para>
    Version22(22),
    // <para>Size : 109 x 109</para>
    Version23(23),
    // <para>Size : 113 x 113</para>
    Version24(24),
    // <para>Size : 117 x 117</para>
    Version25(25),
    // <para>Size : 121 x 121</para>
    Version26(26),
    // <para>Size : 125 x 125</para>
    Version27(27),
    // <para>Size : 129 x 129</para>
    Version28(28),
    // <para>Size : 133 x 133</para>
    Version29(29),
    // <para>Size : 137 x 137</para>
    Version30(30),
    // <para>Size : 141 x 141</para>
    Version31(31),
    // <para>Size : 145 x 145</para>
    Version32(32),
    // <para>Size : 149 x 149</para>
    Version33(33),
    // <para>Size : 153 x 153</para>
    Version34(34),
    // <para>Size : 157 x 157</para>
    Version35(35),
    // <para>Size : 161 x 161</para>
    Version36(36),
    // <para>Size : 165 x 165</para>
    Version37(37),
    // <para>Size : 169 x 169</para>
    Version38(38),
    // <para>Size : 173 x 173</para>
    Version39(39),
    // <para>Size : 177 x 177</para>
    Version40(40);

    private int value;

    QRBarcodeVersion(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
