package com.evrotra.translate.camera.voice.text.photo.translator

import com.evrotra.translate.camera.voice.text.photo.translator.network.RetrofitClient
import org.junit.rules.ExternalResource
import stubserver.TranslateServer

/** Starts the translation stand-in server for each test and points RetrofitClient at it. */
class StandInServer : ExternalResource() {
    /**
     * Set in before(). Each test gets a new server, so no server state carries from one test to
     * the next.
     */
    lateinit var server: TranslateServer

    override fun before() {
        server = TranslateServer.start(0)
        RetrofitClient.baseUrl = server.baseUrl()
    }

    override fun after() = server.stop()
}
