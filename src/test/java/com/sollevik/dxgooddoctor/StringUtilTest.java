package com.sollevik.dxgooddoctor;

import com.sollevik.dxgooddoctor.util.StringUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Rule: a uid that is missing or not a number counts as 0 (logged out). */
public class StringUtilTest {

    @Test
    public void toIntGivesZeroForBadInput() {
        assertEquals(0, StringUtil.toInt(null));
        assertEquals(0, StringUtil.toInt(""));
        assertEquals(0, StringUtil.toInt("abc"));
        assertEquals(12, StringUtil.toInt("12"));
    }
}
