/*
 * Picks a flag image for a language code and sets it on an ImageView. A private map turns language
 * codes into country codes, which FlagKit resolves to a drawable resource id. A fixed list of
 * codes in loadIntoImg overrides that lookup with drawables bundled in the app. Codes found in
 * neither place, or a FlagKit call that throws, end up showing ic_no_flag.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.utils

import android.content.Context
import android.widget.ImageView
import com.murgupluoglu.flagkit.FlagKit
import com.evrotra.translate.camera.voice.text.photo.translator.R

object MapLoader {
    /**
     * Keys are matched exactly and case-sensitively, so "zh-CN" and "zh-TW" must keep their hyphen
     * and capitals. Several languages share one country flag; for example "af", "zu", "st" and
     * "xh" all give "za". "hi" and "kn" each appear twice with the same value, and mapOf keeps the
     * later pair, so the result does not change.
     */
    private val langCountryMap = mapOf(
        "ru" to "ru",
        "en" to "us",
        "zu" to "za",
        "af" to "za",
        "sq" to "al",
        "am" to "et",
        "ar" to "sa",
        "hy" to "am",
        "az" to "az",
        "be" to "by",
        "bn" to "bd",
        "bs" to "ba",
        "bg" to "bg",
        "ceb" to "ph",
        "hr" to "hr",
        "cs" to "cz",
        "da" to "dk",
        "nl" to "nl",
        "fi" to "fi",
        "et" to "ee",
        "fr" to "fr",
        "ka" to "ge",
        "el" to "gr",
        "hi" to "in",
        "hu" to "hu",
        "is" to "is",
        "ig" to "ng",
        "id" to "id",
        "ga" to "ie",
        "it" to "it",
        "ja" to "jp",
        "kn" to "in",
        "jw" to "id",
        "kk" to "kz",
        "km" to "kh",
        "ko" to "kr",
        "lo" to "la",
        "la" to "va",
        "lv" to "lv",
        "lt" to "lt",
        "lb" to "lu",
        "mk" to "mk",
        "mg" to "mg",
        "ms" to "my",
        "mt" to "mt",
        "mi" to "nz",
        "mn" to "mn",
        "my" to "mm",
        "ne" to "np",
        "no" to "no",
        "ps" to "af",
        "fa" to "ir",
        "pl" to "pl",
        "pt" to "pt",
        "ro" to "ro",
        "sm" to "ws",
        "sr" to "rs",
        "st" to "za",
        "sn" to "zw",
        "sd" to "pk",
        "si" to "lk",
        "sk" to "sk",
        "sl" to "si",
        "es" to "es",
        "sw" to "ug",
        "sv" to "se",
        "tl" to "ph",
        "tg" to "tj",
        "te" to "in",
        "th" to "th",
        "tr" to "tr",
        "uk" to "ua",
        "uz" to "uz",
        "vi" to "vn",
        "xh" to "za",
        "yo" to "ng",
        "co" to "fr",
        "fy" to "de",
        "de" to "de",
        "hi" to "in",
        "kn" to "in",
        "ml" to "in",
        "mr" to "in",
        "pa" to "in",
        "zh-CN" to "cn",
        "zh-TW" to "cn",
        "gu" to "in",
        "ht" to "ht",
        "ha" to "ng",
        "he" to "il",
        "ny" to "zm",
        "so" to "so",
        "ur" to "pk",
    )

    /**
     * Returns null for any code not in the map, which loadIntoImg turns into the no-flag drawable.
     */
    private fun getCountryCodeByLanguage(lang: String) = langCountryMap[lang]

    fun loadIntoImg(context: Context, imageView: ImageView, code: String) {
        // Trimming lets padded input match; " en " becomes "en", then "us", then FlagKit's id for
        // that country.
        val trimmedCode = code.trim()
        // The FlagKit id is computed on every call, even for codes the when below overrides.
        // Catching Throwable means any failure inside FlagKit.getResId falls back to ic_no_flag
        // instead of propagating to the caller.
        val id = try {
            getCountryCodeByLanguage(trimmedCode)
                ?.let { FlagKit.getResId(context, it) }
                ?: R.drawable.ic_no_flag
        } catch (e: Throwable) {
            R.drawable.ic_no_flag
        }
        // The explicit branches take priority over the map-derived id. Several codes share a
        // drawable: "sa", "bho", "doi", "gom", "lus", "mai" and "mni-Mtei" all use flag_as, and
        // "ts" uses flag_nso. Trace for an unknown "xx": the map gives null, id becomes
        // ic_no_flag, and the else branch returns it.
        imageView.setImageResource(
            when (trimmedCode) {
                "ak" -> R.drawable.flag_ak
                "as" -> R.drawable.flag_as
                "bm" -> R.drawable.flag_bm
                "ay" -> R.drawable.flag_ay
                "ca" -> R.drawable.flag_ca
                "cy" -> R.drawable.flag_cy
                "dv" -> R.drawable.flag_dv
                "ee" -> R.drawable.flag_ee
                "eo" -> R.drawable.flag_eo
                "eu" -> R.drawable.flag_eu
                "gd" -> R.drawable.flag_gd
                "gl" -> R.drawable.flag_gl
                "gn" -> R.drawable.flag_gn
                "ku" -> R.drawable.flag_ku
                "ky" -> R.drawable.flag_ky
                "lg" -> R.drawable.flag_lg
                "ln" -> R.drawable.flag_ln
                "om" -> R.drawable.flag_om
                "or" -> R.drawable.flag_or
                "qu" -> R.drawable.flag_qu
                "rw" -> R.drawable.flag_rw
                "sa" -> R.drawable.flag_as
                "su" -> R.drawable.flag_su
                "ta" -> R.drawable.flag_ta
                "ti" -> R.drawable.flag_ti
                "tk" -> R.drawable.flag_tk
                "ts" -> R.drawable.flag_nso
                "tt" -> R.drawable.flag_tt
                "ug" -> R.drawable.flag_ug
                "yi" -> R.drawable.flag_yi
                "bho" -> R.drawable.flag_as
                "doi" -> R.drawable.flag_as
                "gom" -> R.drawable.flag_as
                "haw" -> R.drawable.flag_haw
                "hmn" -> R.drawable.flag_hmn
                "ilo" -> R.drawable.flag_ilo
                "kri" -> R.drawable.flag_kri
                "lus" -> R.drawable.flag_as
                "nso" -> R.drawable.flag_nso
                "mai" -> R.drawable.flag_as
                "mni-Mtei" -> R.drawable.flag_as
                else -> id
            }
        )
    }
}
