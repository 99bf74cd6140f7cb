package com.valnono.adbappcontrol.tv.core

import app.control.SettingsStore
import app.presets.ui.ServerResponseFetcher
import com.valnono.adbappcontrol.tv.core.models.ServerResponseModel
import com.valnono.adbappcontrol.tv.freshSettings
import com.valnono.adbappcontrol.tv.startServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class HttpControllerTest {
    private val down = run { freshSettings(); startServer().also { it.close() } }
    private val up = startServer()

    @After
    fun tearDown() = up.close()

    @Test
    fun secondServerAnswersWhenTheFirstIsDownAndIsAskedFirstFromThenOn() {
        val second = up.address()
        SettingsStore.putSetting("server", down.address())
        SettingsStore.putSetting("server2", second)
        val answer = Ref.ObjectRef<Any?>()
        runBlocking { ServerResponseFetcher("main/update-manifest", answer, HttpController()).fetch() }
        assertTrue(((answer.element as ServerResponseModel).data as String).startsWith("ver=1.13;"))
        assertEquals(second, HttpController.primaryHost)
        assertEquals(down.address(), HttpController.fallbackHost)
        assertNotNull(SettingsStore.getSetting("kid"))
    }

    @Test
    fun processRequestPostsTheModelToTheFirstServer() {
        runBlocking { HttpController().processRequest(mapOf("uid" to "u-1"), "main/activation") }
        val request = up.requests().single()
        assertEquals("POST main/activation {\"uid\":\"u-1\"}", "${request.method} ${request.path} ${request.body}")
    }
}
