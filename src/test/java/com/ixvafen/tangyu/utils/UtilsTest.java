/*
 * Plain JUnit tests, without Robolectric, of three helpers: JiamiUtil.jiami, which turns a map
 * into JSON; TextUtil.getImagePath, which joins server paths onto the host of the api.base system
 * property; and DateUtil's month lengths and week labels.
 */
package com.ixvafen.tangyu.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

/** The rules the requests, addresses and calendars of every screen rest on. */
public class UtilsTest {

    @Test
    public void requestsAreTheMapAsPlainJson() {
        // LinkedHashMap keeps key order, so the exact string can be compared; numbers stay
        // unquoted and <, & and ' are left unescaped.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("content", "<a>&'");
        map.put("type", 2);
        assertEquals("{\"content\":\"<a>&'\",\"type\":2}", JiamiUtil.jiami(map));
    }

    @Test
    public void serverPathsBecomeAddressesOnTheApiHost() {
        // Only the scheme, host and port of api.base are kept, a leading slash on the path is
        // optional, and full URLs pass through unchanged.
        System.setProperty("api.base", "http://127.0.0.1:8090/app/api.php/");
        assertEquals("http://127.0.0.1:8090/uploads/a.png", TextUtil.getImagePath("/uploads/a.png"));
        assertEquals("http://127.0.0.1:8090/uploads/a.png", TextUtil.getImagePath("uploads/a.png"));
        assertEquals("https://cdn.example/a.png", TextUtil.getImagePath("https://cdn.example/a.png"));
        assertEquals("", TextUtil.getImagePath(""));
    }

    @Test
    public void calendarRulesUseOneBasedMonthsAndServerWeekLabels() {
        // Months are 1-based, so month 2 of 2024 is a leap February; Monday maps to 1, and both
        // Sunday labels map to 7.
        assertEquals(29, DateUtil.calculateDaysInMonth(2024, 2));
        assertEquals(31, DateUtil.calculateDaysInMonth(2023, 12));
        assertEquals(1, DateUtil.weekToInt("周一"));
        assertEquals(7, DateUtil.weekToInt("星期天"));
        assertEquals(7, DateUtil.weekToInt("周日"));
        assertEquals(0, DateUtil.weekToInt(""));
    }
}
