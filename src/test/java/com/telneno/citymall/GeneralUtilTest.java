/*
 * Unit checks of three GeneralUtil helpers under Robolectric: encrypting request parameters,
 * shortening large counts to ten-thousands, and resolving image paths.
 */
package com.telneno.citymall;

import static org.junit.Assert.assertEquals;

import com.telneno.citymall.network.AESCrypt;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.utils.GeneralUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GeneralUtilTest {

    @Test
    public void encryptParamsIsTheAesOfTheJsonWithoutBlanks() throws Exception {
        // LinkedHashMap keeps insertion order, so the decrypted JSON must list tel before page,
        // with 2 left unquoted as a number.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("tel", "13800000000");
        map.put("page", 2);
        String encrypted = GeneralUtil.encryptParams(map);
        assertEquals(-1, encrypted.indexOf('\n'));
        assertEquals("{\"tel\":\"13800000000\",\"page\":2}", AESCrypt.getInstance().decrypt(encrypted));
    }

    @Test
    public void getNumShowsTenThousandsWithTwoDigits() {
        assertEquals("9999", GeneralUtil.getNum(9999));
        // 12345 is 1.2345 ten-thousands, shown with two decimals and a w as 1.23w; 9999 stays
        // below the threshold and is printed whole.
        assertEquals("1.23w", GeneralUtil.getNum(12345));
        assertEquals("1.05w", GeneralUtil.getNum(10500));
    }

    @Test
    public void getImagePathPrefixesRelativePathsOnly() {
        // null gives an empty string, a full URL is kept as it is, and only a relative path gets
        // Const.getPic_url() in front.
        assertEquals("", GeneralUtil.getImagePath(null));
        assertEquals("https://a.b/c.png", GeneralUtil.getImagePath("https://a.b/c.png"));
        assertEquals(Const.getPic_url() + "up/c.png", GeneralUtil.getImagePath("up/c.png"));
    }
}
