/*
 * Describes the settings screen's rows; moreButtons builds a fresh list of all eight, each pairing
 * an action id with a drawable and a string resource, in display order.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.model

import com.evrotra.translate.camera.voice.text.photo.translator.R

/** One row of the settings list: its action id, icon and title. */
data class SettingsMenu(val id: MoreButtonId, val iconRes: Int, val name: Int) {

    /**
     * The action a row stands for, so handlers switch on this rather than on list position.
     */
    enum class MoreButtonId {
        CHANGE_LANGUAGE, PRIVACY_POLICY, RESTORE_PURCHASE, SHARE_APP, RATE_US, CONTACT_US, MORE_APPS,
        TRANSLATION_VOICE_ACTING
    }

    companion object {
        /**
         * The list order is the order the rows appear; name holds a string resource id, not text.
         */
        fun moreButtons(): List<SettingsMenu> = listOf(
            SettingsMenu(MoreButtonId.CHANGE_LANGUAGE, R.drawable.ic_change_language4, R.string.change_alnguage),
            SettingsMenu(MoreButtonId.PRIVACY_POLICY, R.drawable.ic_privacy44, R.string.privacy_policy),
            SettingsMenu(MoreButtonId.RESTORE_PURCHASE, R.drawable.ic_restore4, R.string.restore_purchase),
            SettingsMenu(MoreButtonId.SHARE_APP, R.drawable.ic_share4, R.string.share_app),
            SettingsMenu(MoreButtonId.RATE_US, R.drawable.ic_rate4, R.string.rate_us),
            SettingsMenu(MoreButtonId.CONTACT_US, R.drawable.ic_contact_us4, R.string.contact_us),
            SettingsMenu(MoreButtonId.MORE_APPS, R.drawable.ic_more_apps4, R.string.more_apps_ad),
            SettingsMenu(MoreButtonId.TRANSLATION_VOICE_ACTING, R.drawable.ic_voice4, R.string.lbl_trans_acting)
        )
    }
}
