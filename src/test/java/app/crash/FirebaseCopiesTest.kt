/*
 * Exercises small components under Robolectric with a plain Application. It checks a
 * native-session proxy that waits for a lazily provided component, a data-collection flag stored
 * in device-protected preferences, the numbers messaging enums encode to, and the reflective
 * lookup of addSuppressed. It also covers default session settings, an executor, registrar
 * processing, and trace and breadcrumb calls that only need to run without throwing.
 */
package app.crash

import android.app.Application
import androidx.core.content.ContextCompat
import app.components.LazyComponentProvider
import app.crashlytics.BreadcrumbHandlerImpl
import app.trace.TraceSections
import app.util.AppUtils
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import app.consent.DataCollectionPreference
import app.messaging.MessageEvent
import app.messaging.MessageType
import app.messaging.Platform
import app.report.SessionData
import app.util.NoopSession
import com.google.firebase.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import reflect.SuppressedExceptions

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseCopiesTest {
    /** A native component that reports its calls. */
    private class Native(val opened: MutableList<String>) : NativeSessionDelegate {
        val session = NoopSession()
        override fun getSession(sessionId: String) = session
        override fun hasNativeSession() = true
        /**
         * Only the id "s1" counts as having a native session, so a true answer through the proxy
         * can only come from this component.
         */
        override fun hasNativeSessionFor(sessionId: String) = sessionId == "s1"
        override fun openNativeSession(sessionId: String, generator: String, startedAtSeconds: Long, data: SessionData) {
            // Records each opened session as id/generator/start, so the test can see whether a
            // call reached this component, and when.
            opened += "$sessionId/$generator/$startedAtSeconds"
        }
    }

    @Test
    fun nativeSessionProxyWaitsForItsComponent() {
        val provider = LazyComponentProvider<Any>()
        val proxy = NativeSessionController(provider)
        // With no component set yet, the proxy answers with its own noop session and reports no
        // native session.
        assertSame(NativeSessionController.noopSession, proxy.getSession("s1"))
        assertFalse(proxy.hasNativeSession())

        val opened = mutableListOf<String>()
        // This open happens while no component is set. The list is still empty below, yet it holds
        // this call once the providers are set, so the proxy keeps the call and passes it on
        // later.
        proxy.openNativeSession("s1", "gen", 7, SessionData(null))
        assertTrue(opened.isEmpty())

        // the proxy hands on to the component it is given (here another proxy over the native one)
        val inner = LazyComponentProvider<Any>()
        val delegate = NativeSessionController(inner)
        val native = Native(opened)
        // Setting the inner provider before the outer one means the outer proxy's pending call
        // reaches a delegate that already has Native.
        inner.set(Provider<Any> { native })
        provider.set(Provider<Any> { delegate })
        // Exactly one entry, "s1/gen/7", shows the single pending open was passed on once and not
        // repeated.
        assertEquals(listOf("s1/gen/7"), opened)
        assertTrue(proxy.hasNativeSession())
        assertTrue(proxy.hasNativeSessionFor("s1"))
        assertSame(native.session, proxy.getSession("s1"))
    }

    @Test
    fun dataCollectionPrefersTheStoredFlag() {
        val app = RuntimeEnvironment.getApplication()
        // With nothing stored, the preference reads as enabled.
        assertTrue(DataCollectionPreference(app, "app").dataCollectionEnabled)
        // the flag is kept in device-protected storage
        ContextCompat.createDeviceProtectedStorageContext(app)!!
            .getSharedPreferences("com.google.firebase.common.prefs:app", 0).edit()
            .putBoolean("firebase_data_collection_default_enabled", false).commit()
        // A new instance built after the write reads false, so the stored flag overrides the
        // default.
        assertFalse(DataCollectionPreference(app, "app").dataCollectionEnabled)
    }

    @Test
    fun messagingEnumsKeepTheirWireNumbers() {
        // These are the numbers the enums encode to, so reordering or renumbering the enum
        // constants breaks this test.
        assertEquals(3, MessageType.DISPLAY_NOTIFICATION.a())
        assertEquals(2, MessageEvent.MESSAGE_OPEN.a())
        assertEquals(1, Platform.ANDROID.value())
    }

    @Test
    fun suppressedExceptionsFindsAddSuppressed() {
        assertNotNull(SuppressedExceptions.addSuppressedMethod)
        // The method is found by reflection and must be the Throwable method named addSuppressed.
        assertEquals("addSuppressed", SuppressedExceptions.addSuppressedMethod.name)
    }

    @Test
    fun crashlyticsDefaultsExecutorsAndTracedComponents() {
        // The settings are built with a clock that always returns 0. The assertions fix a limit of
        // 8 custom exception events, report collection on, a cache duration of 3600, and not
        // expired at the real current time.
        val settings = AppUtils.createSessionSettings(CurrentTimeProvider { 0L })
        assertEquals(8, settings.sessionData.maxCustomExceptionEvents)
        assertTrue(settings.featureFlagData.collectReports)
        assertEquals(3600, settings.cacheDuration)
        assertFalse(settings.isExpired(System.currentTimeMillis()))
        assertTrue(AppUtils(5).get() is java.util.concurrent.Executor)

        val named = Component.builder(String::class.java).name("greeting").factory { "hi" }.build()
        // processRegistrar keeps each component's name and factory, as the two assertions on the
        // first result check.
        val processed = AppUtils().processRegistrar(ComponentRegistrar { listOf(named) })
        assertEquals("hi", processed[0].factory.create(null))
        assertEquals("greeting", processed[0].name)
    }

    @Test
    fun traceSectionsAndBreadcrumbsDoNotFail() {
        // Nothing is asserted here; the test passes as long as none of these calls throws.
        TraceSections.beginSection(1, "load")
        TraceSections.endSection(1, "load")
        TraceSections.isTracing()
        BreadcrumbHandlerImpl().registerHandler(BreadcrumbHandler { })
    }
}
