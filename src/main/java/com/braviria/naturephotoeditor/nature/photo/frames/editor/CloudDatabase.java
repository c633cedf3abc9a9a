package com.braviria.naturephotoeditor.nature.photo.frames.editor;

/**
 * Process-wide settings holder, reached through INSTANCE or getInstance(). Fields are public and
 * can be written directly, as CommonMethods.resetFlags does, without going through the setters.
 */
public class CloudDatabase {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    public static final CloudDatabase INSTANCE = new CloudDatabase();
    /**
     * String fields stay null until a setter or a direct write assigns them. Flag-like entries
     * hold text such as "false", not booleans.
     */
    public String setting01;
    public String setting02;
    public String setting03;
    public String setting04;
    public String setting05;
    public String setting06;
    public String setting07;
    public String setting08;
    public String setting09;
    public String setting10;
    public String setting11;
    public String setting12;
    public String setting13;
    public String setting14;
    public String setting15;
    public String setting16;
    public String setting17;
    public String setting18;
    public String setting19;
    public String setting20;
    public String setting21;
    public String setting22;
    public String setting23;
    public String setting24;
    public String setting25;
    public String setting26;
    public String setting27;
    /**
     * Primitive fields start at 0 or false until assigned.
     */
    public int intSetting;
    public String setting28;
    public String setting29;
    public String setting30;
    public String setting31;
    public String setting32;
    public String setting33;
    public String setting34;
    public String setting35;
    public String setting36;
    public String setting37;
    public String setting38;
    public String setting39;
    public long longSetting1;
    public String setting40;
    public boolean booleanSetting1;
    public String setting41;
    public boolean booleanSetting2;
    public String setting42;
    public String setting43;
    public String setting44;
    public String setting45;
    public String setting46;
    public String setting47;
    public String setting48;
    public String setting49;
    public String setting50;
    public boolean booleanSetting3;
    public String setting51;
    public long longSetting2;
    public String setting52;
    public String setting53;
    public String setting54;
    public String setting55;
    public String setting56;
    public String setting57;
    public String setting58;
    public String setting59;
    public String setting60;
    public String setting61;
    public String setting62;
    public long longSetting3;
    public String setting63;
    public boolean booleanSetting4;
    public String setting64;
    public boolean booleanSetting5;
    public boolean booleanSetting6;
    public String setting65;
    public String setting66;
    public String setting67;
    public boolean booleanSetting7;

    /**
     * Always returns the same single instance, so every caller shares one set of values.
     */
    public static CloudDatabase getInstance() {
        return INSTANCE;
    }

    /**
     * Each ignoreValueNN method accepts a value and discards it. Calling one leaves every field
     * unchanged.
     */
    public void ignoreValue01(String value) {
    }

    public void ignoreValue02(String value) {
    }

    public void ignoreValue03(String value) {
    }

    public void ignoreValue04(String value) {
    }

    public void ignoreValue05(String value) {
    }

    public void ignoreValue06(String value) {
    }

    /**
     * Setters store the value exactly as given, null included, with no parsing or validation.
     */
    public void setSetting37(String value) {
        this.setting37 = value;
    }

    public void ignoreValue07(String value) {
    }

    public void setSetting39(String value) {
        this.setting39 = value;
    }

    public void ignoreValue08(String value) {
    }

    public void ignoreValue09(String value) {
    }

    public void ignoreValue10(String value) {
    }

    public void setSetting09(String value) {
        this.setting09 = value;
    }

    public void ignoreValue11(String value) {
    }

    public void ignoreValue12(String value) {
    }

    public void ignoreValue13(String value) {
    }

    public void setSetting08(String value) {
        this.setting08 = value;
    }

    public void ignoreValue14(String value) {
    }

    public void ignoreValue15(String value) {
    }

    public void ignoreValue16(String value) {
    }

    public void setSetting10(String value) {
        this.setting10 = value;
    }

    public void ignoreValue17(String value) {
    }

    public void setSetting11(String value) {
        this.setting11 = value;
    }

    public void ignoreValue18(String value) {
    }

    public void ignoreValue19(String value) {
    }

    public void ignoreValue20(String value) {
    }

    public void ignoreValue21(String value) {
    }

    public void ignoreValue22(String value) {
    }

    public void ignoreValue23(String value) {
    }

    public void setSetting12(String value) {
        this.setting12 = value;
    }

    public void ignoreValue24(String value) {
    }

    public void setSetting29(String value) {
        this.setting29 = value;
    }

    public void ignoreValue25(String value) {
    }

    public void setSetting06(String value) {
        this.setting06 = value;
    }

    public void ignoreValue26(String value) {
    }

    public void setSetting04(String value) {
        this.setting04 = value;
    }

    public void ignoreValue27(String value) {
    }

    public void setSetting01(String value) {
        this.setting01 = value;
    }

    public void ignoreValue28(String value) {
    }

    public void setSetting07(String value) {
        this.setting07 = value;
    }

    public void ignoreValue29(String value) {
    }

    public void setSetting05(String value) {
        this.setting05 = value;
    }

    public void ignoreValue30(String value) {
    }

    public void setSetting03(String value) {
        this.setting03 = value;
    }

    public void ignoreValue31(String value) {
    }

    public void ignoreValue32(String value) {
    }

    public void ignoreValue33(String value) {
    }

    public void ignoreValue34(String value) {
    }

    public void ignoreValue35(String value) {
    }

    public void ignoreValue36(String value) {
    }

    public void ignoreValue37(String value) {
    }

    public void setSetting67(String value) {
        this.setting67 = value;
    }

    /**
     * Returns null if neither a setter nor a direct write has assigned it. resetFlags assigns the
     * text "false".
     */
    public String getSetting53() {
        return this.setting53;
    }

    public void ignoreValue38(String value) {
    }

    public void ignoreValue39(String value) {
    }

    public void ignoreValue40(String value) {
    }

    public void setSetting31(String value) {
        this.setting31 = value;
    }

    /**
     * No setter in this class writes setting13, and resetFlags leaves it alone. It is null unless
     * the public field is assigned directly.
     */
    public String getSetting13() {
        return this.setting13;
    }

    public void ignoreValue41(String value) {
    }

    public void ignoreValue42(String value) {
    }

    /**
     * Returns whatever setSetting10 last stored, or null before the first call.
     */
    public String getSetting10() {
        return this.setting10;
    }

    public void ignoreValue43(String value) {
    }

    public void ignoreValue44(String value) {
    }

    public String getSetting11() {
        return this.setting11;
    }

    public void ignoreValue45(String value) {
    }

    public void setSetting33(String value) {
        this.setting33 = value;
    }

    /**
     * resetFlags writes "false" here. No setter in this class assigns it.
     */
    public String getSetting24() {
        return this.setting24;
    }

    public void ignoreValue46(String value) {
    }

    public void ignoreValue47(String value) {
    }

    /**
     * No setter in this class writes longSetting1, so this is 0 unless the public field is
     * assigned directly.
     */
    public long getLongSetting1() {
        return this.longSetting1;
    }

    public void ignoreValue48(String value) {
    }

    public void setSetting15(String value) {
        this.setting15 = value;
    }

    public String getSetting14() {
        return this.setting14;
    }

    public void ignoreValue49(String value) {
    }

    public void ignoreValue50(String value) {
    }

    public void ignoreValue51(String value) {
    }

    public void ignoreValue52(String value) {
    }

    /**
     * Stores any int, negatives and zero included, since there is no range check.
     */
    public void setIntSetting(int value) {
        this.intSetting = value;
    }

    public void setSetting35(String value) {
        this.setting35 = value;
    }

    public void ignoreValue53(String value) {
    }

    public void ignoreValue54(String value) {
    }

    public void ignoreValue55(String value) {
    }

    public void ignoreValue56(String value) {
    }

    public void ignoreValue57(String value) {
    }

    public void setSetting02(String value) {
        this.setting02 = value;
    }

    public void ignoreValue58(String value) {
    }

    public void setSetting17(String value) {
        this.setting17 = value;
    }

    public void ignoreValue59(String value) {
    }

    public void setSetting18(String value) {
        this.setting18 = value;
    }

    public void ignoreValue60(String value) {
    }

    public void setSetting16(String value) {
        this.setting16 = value;
    }

    public void ignoreValue61(String value) {
    }

    public void ignoreValue62(String value) {
    }

    public void ignoreValue63(String value) {
    }

    /**
     * Discards its argument like the ignoreValue methods. No boolean field changes.
     */
    public void ignoreBooleanValue(boolean value) {
    }

    public void ignoreValue64(String value) {
    }

    /**
     * booleanSetting6 is the only boolean field with a setter in this class.
     */
    public void setBooleanSetting6(boolean value) {
        this.booleanSetting6 = value;
    }

    public void ignoreValue65(String value) {
    }

    public void ignoreValue66(String value) {
    }

    public void ignoreValue67(String value) {
    }

    public void setSetting65(String value) {
        this.setting65 = value;
    }

    public void ignoreValue68(String value) {
    }

    public void ignoreValue69(String value) {
    }

    public void ignoreValue70(String value) {
    }

    public void ignoreValue71(String value) {
    }

    public void ignoreValue72(String value) {
    }

    public void ignoreValue73(String value) {
    }

    public void ignoreValue74(String value) {
    }

    public void ignoreValue75(String value) {
    }

    public void ignoreValue76(String value) {
    }

    public void ignoreValue77(String value) {
    }

    public void ignoreValue78(String value) {
    }
}
