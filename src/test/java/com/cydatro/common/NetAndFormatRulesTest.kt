/*
 * Plain JVM tests without Robolectric for the money, sales, phone and expiry extensions, for
 * UserApiModule's captcha URL and key, and for how UserApiResultMapper turns an ApiResult into
 * stream events. Each check is a direct call followed by an equality or truth assertion.
 */
package com.cydatro.common

import com.cydatro.common.ext.formatMoney
import com.cydatro.common.ext.isExpirse
import com.cydatro.common.ext.removePhoneSpace
import com.cydatro.common.ext.simpleSales
import com.cydatro.common.net.UserApiResultMapper
import com.cydatro.module.UserApiModule
import com.cydatro.pojo.response.ApiResult
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Locale

class NetAndFormatRulesTest {
    @Test
    fun expiryStampsAreSecondsAgainstNow() {
        // Expiry stamps are Unix seconds, so the current time is taken in milliseconds and divided
        // by 1000. Sixty seconds back counts as expired, sixty ahead does not, and 0 is expired.
        val now = System.currentTimeMillis() / 1000
        assertTrue((now - 60).isExpirse())
        assertFalse((now + 60).isExpirse())
        assertTrue(0L.isExpirse())
    }

    @Test
    fun moneySalesAndPhoneFormatting() {
        // Trailing zeros are dropped and at most two decimals are kept: "12.50" gives "12.5", and
        // "3.004" gives "3".
        assertEquals("12.5", "12.50".formatMoney())
        assertEquals("3", "3.004".formatMoney())
        val locale = Locale.getDefault()
        // The default locale is switched to check that the decimal separator follows it, for both
        // String and Double input. The finally block restores it for the other tests in the same
        // JVM.
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals("a decimal comma locale", "12,5", "12.50".formatMoney())
            assertEquals("12,5", 12.5.formatMoney())
        } finally {
            Locale.setDefault(locale)
        }
        // Sales of 10000 and up are shown in 万: 123456 / 10000 = 12.3456, which becomes 12.35万.
        // 9999 stays as it is, and non-numeric text passes through unchanged.
        assertEquals("12.35万", "123456".simpleSales())
        assertEquals("9999", "9999".simpleSales())
        assertEquals("n/a", "n/a".simpleSales())
        assertEquals("13800138000", "138 0013 8000".removePhoneSpace())
    }

    @Test
    fun captchaUrlCarriesAFreshTwentyOneDigitKey() {
        val module = UserApiModule()
        val first = module.createImgUrl()
        // random20Num holds the key just placed at the end of the URL, and it must be exactly 21
        // digits.
        val key = module.random20Num!!
        assertTrue(Regex("\\d{21}").matches(key))
        assertEquals(UserApiModule.CAPTCHA_URL + key, first)
        module.createImgUrl()
        // Each createImgUrl call makes a new key.
        assertFalse(key == module.random20Num)
    }

    @Test
    fun resultMapperEmitsDataCompletesEmptyAndFailsWithTheMessage() {
        val mapper = UserApiResultMapper<String>()
        // Code "0" with data emits the data and completes. Code "0" with null data completes
        // without emitting. Any other code fails with the result's message as the error message.
        assertEquals(listOf("x"), Observable.just(ApiResult("0", "", "x")).flatMap(mapper).toList().blockingGet())
        @Suppress("UNCHECKED_CAST")
        val empty = ApiResult("0", "", null) as ApiResult<String>
        assertEquals(emptyList<String>(), Observable.just(empty).flatMap(mapper).toList().blockingGet())
        val failure = Observable.just(ApiResult("4", "bad", "x")).flatMap(mapper).test()
        failure.assertError { it.message == "bad" }
    }
}
