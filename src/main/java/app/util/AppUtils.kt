/*
 * Gathers unrelated helpers into one class that implements several interfaces. It covers
 * tab-indicator geometry and animation, index and capacity checks, default Crashlytics settings,
 * the Firebase installation token and id lookup, and a component processor that adds tracing. The
 * type value is fixed by whichever constructor runs: get() branches on it to pick an executor, and
 * the two-argument constructor maps out-of-range kinds to 13 before storing them.
 * interpolateIndicator builds on getIndicatorBounds, and e delegates to createSessionSettings.
 */
package app.util

import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Trace
import android.util.Log
import android.view.View

import com.google.android.material.animation.AnimationUtils
import com.google.android.material.tabs.TabLayout
import com.google.firebase.FirebaseApp
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider
import com.google.firebase.installations.FirebaseInstallationsApi
import app.crashlytics.AnalyticsEventLogger
import app.crashlytics.CrashlyticsSettings
import app.crashlytics.DelegatingExecutor
import app.crashlytics.DirectExecutor
import app.crashlytics.FeatureFlagSettings
import app.crashlytics.ListFactory
import app.crashlytics.LogStore
import app.crashlytics.MainThreadExecutor
import app.crashlytics.SessionSettings
import app.crashlytics.SettingsJsonTransform
import app.crashlytics.ValueProvider

import kotlinx.coroutines.tasks.await

import org.json.JSONObject

import java.util.ArrayList
import java.util.concurrent.Executors

/**
 * type is public and mutable, so reassigning it changes which executor later get() calls return.
 */
open class AppUtils(@JvmField var type: Int) :
    ElsaLiaViewModel,
    AnalyticsEventLogger,
    ValueProvider,
    ListFactory,
    LogStore,
    SettingsJsonTransform,
    ComponentRegistrarProcessor {
    companion object {
        @JvmField
        var sharedInstance: AppUtils? = null

        /** Returns the indicator bounds for [tab]: centered on its content for a tab view,
        else the view's own bounds, and empty bounds when there is no tab.  */
        @JvmStatic
        fun getIndicatorBounds(
            tabLayout: TabLayout,
            tab: View?
        ): RectF {
            if (tab == null) {
                // no tab view, so return empty bounds
                return RectF()
            }
            // Content-sized bounds are used only when the indicator is not stretched to full width
            // and the view is a TabView. Any other view falls through to its own full bounds.
            if (!tabLayout.isTabIndicatorFullWidth && tab is TabLayout.TabView) {
                val tabView: TabLayout.TabView = tab as TabLayout.TabView
                val contentWidth: Int = tabView.getContentWidth()
                val contentHeight: Int = tabView.getContentHeight()
                val minWidth: Int = v3.e_2.x(
                    tabView.getContext(),
                    24
                ).toInt()
                // The width is the content width but never less than minWidth, while the height is
                // the content height with no clamp.
                val customWidth = if (contentWidth < minWidth) minWidth else contentWidth
                // left and top are really the horizontal and vertical midpoints. For example, a
                // tab from x=100 to x=300 with 80 px of content gives a center of 200 and bounds
                // from 160 to 240; with 81 px, integer division still gives 160 to 240.
                val left: Int = (tabView.getRight() + tabView.getLeft()) / 2
                val top: Int = (tabView.getBottom() + tabView.getTop()) / 2
                return RectF(
                    (left - customWidth / 2).toFloat(),
                    (top - contentHeight / 2).toFloat(),
                    (left + customWidth / 2).toFloat(),
                    (top + contentHeight / 2).toFloat()
                )
            }
            return RectF(
                tab.getLeft().toFloat(),
                tab.getTop().toFloat(),
                tab.getRight().toFloat(),
                tab.getBottom().toFloat()
            )
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid indices run from 0 to size-1, so a size of 0 rejects every index.
            if ((index < 0) || (index >= size)) {
                throw IndexOutOfBoundsException(
                    "index: $index, size: $size"
                )
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Unlike checkElementIndex, an index equal to size passes, which allows an insertion
            // point at the end.
            if ((index < 0) || (index > size)) {
                throw IndexOutOfBoundsException(
                    "index: $index, size: $size"
                )
            }
        }

        @JvmStatic
        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order, so fromIndex -1 with toIndex -2 throws
            // IndexOutOfBoundsException, not IllegalArgumentException. An empty range where
            // fromIndex equals toIndex passes.
            if ((fromIndex < 0) || (toIndex > size)) {
                throw IndexOutOfBoundsException(
                    "fromIndex: " + fromIndex + ", toIndex: " + toIndex +
                            ", size: " + size
                )
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        /**
         * timeProvider is not used. The expiry comes from System.currentTimeMillis, so each call
         * produces a later expiry.
         */
        @JvmStatic
        fun createSessionSettings(timeProvider: CurrentTimeProvider): CrashlyticsSettings {
            val applicationType = SessionSettings(8)
            val metaData = FeatureFlagSettings(true, false, false)
            // settings expire one hour from now
            val expiryTimeStamp = System.currentTimeMillis() + 3600000
            return CrashlyticsSettings(
                expiryTimeStamp, applicationType, metaData,
                10.0, 1.2, 60
            )
        }

        /**
         * Grows [currentLength] by half, at least up to [next] and at most up to the
         * largest array size (or [Int.MAX_VALUE] when [next] needs more).
         */
        @JvmStatic
        fun newCapacity(currentLength: Int, next: Int): Int {
            val maxCapacity = Int.MAX_VALUE - 8
            // The capacity grows by half using a shift: 10 becomes 15, but if next is 20 the
            // result is 20.
            var nextCapacity = currentLength + (currentLength shr 1)

            // overflow-conscious code
            if (nextCapacity - next < 0) nextCapacity = next
            // The checks compare differences so they still hold after growth wraps past
            // Int.MAX_VALUE. With currentLength 1,500,000,000 and next one more, the grown value
            // turns negative, the first check leaves it alone, and this check caps it at
            // maxCapacity.
            if (nextCapacity - maxCapacity > 0) {
                nextCapacity = if (next > maxCapacity) Int.MAX_VALUE else maxCapacity
            }
            return nextCapacity
        }

        /**
         * Helper function to extract the session generator from the firebase instance
         */
        @JvmStatic
        fun getSessionGenerator(): SessionGenerator {
            // FirebaseApp.getInstance throws if the default app has not been initialized.
            return FirebaseApp.getInstance().get(SessionGenerator::class.java)
        }
    }

    /**
     * Fetches the installation auth token and the installation id, leaving either one
     * empty when it cannot be fetched.
     */
    suspend fun fetchInstallationId(firebaseInstallations: FirebaseInstallationsApi): InstallationId {
        // If a fetch fails, its value stays at this initial value, so one failure does not block
        // the other fetch.
        var token: String = ""
        var installationId: String = ""

        try {
            // The token is awaited before the id is requested, so the two fetches run one after
            // the other. Passing false means a refresh is not forced.
            token = firebaseInstallations.getToken(false).await().token
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting authentication token.", e);
        }

        try {
            installationId = firebaseInstallations.id.await()
        } catch (e: java.lang.Exception) {
            Log.w("InstallationId", "Error getting Firebase installation id .", e)
        }
        // The id is passed first and the token second.
        return InstallationId(installationId, token)
    }

    /**
     * Type 5 builds a new single-thread executor on every call, and type 6 returns
     * MainThreadExecutor.r. Any other type, including the default 10, gets a new DirectExecutor.
     */
    override fun get(): Any {
        return when (type) {
            5 -> {
                DelegatingExecutor(
                    Executors.newSingleThreadExecutor(), 1
                )
            }
            6 -> {
                MainThreadExecutor.r
            }
            else -> {
                DirectExecutor(1)
            }
        }
    }

    override fun a() {}

    /**
     * A new empty list is returned on each call, so callers never share one.
     */
    override fun b(): Any {
        return ArrayList<Any>()
    }

    /**
     * Wraps the factory of every named component so that creating it is traced under its name.
     */
    @Suppress("UNCHECKED_CAST")
    override fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> {
        // Components keep their order, and unnamed ones are returned unchanged.
        return registrar.components.map {
            (it as Component<Any>).let { component ->
                val name = component.name
                if (name != null) {
                    // withFactory yields a copy whose factory runs the original factory inside a
                    // trace section named after the component.
                    component.withFactory { container ->
                        Trace.beginSection(name)
                        try {
                            component.factory.create(container)
                        } finally {
                            // endSection sits in finally so the section closes even if the factory
                            // throws, which keeps begin and end calls paired.
                            Trace.endSection()
                        }
                    }
                } else {
                    component
                }
            }
        }
    }

    override fun d(): String? {
        return null;
    }

    override fun e(
        timeProvider: CurrentTimeProvider,
        additionalData: JSONObject
    ): CrashlyticsSettings {
        // Both arguments are ignored; the result is the same default settings that
        // createSessionSettings builds.
        return createSessionSettings(timeProvider);
    }

    override fun f(eventName: String, bundle: Long) {
    }

    override fun j(bundle: Bundle) {
        // The bundle is never sent anywhere. At most a debug message is logged, and only when
        // debug logging is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d(
                "FirebaseCrashlytics",
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                null
            )
        }
    }

    /**
     * Only the left and right edges are interpolated, while top and bottom keep the drawable's
     * current values. An offset of 0 gives the start bounds and 1 gives the end; for example,
     * lefts of 0 and 200 at 0.5 give 100. A null tab yields empty bounds at 0, so the indicator
     * slides from or toward the left edge.
     */
    open fun interpolateIndicator(
        tabLayout: TabLayout,
        startTab: View?,
        endTab: View?,
        offset: Float,
        tabIndicator: Drawable
    ) {
        val startBounds: RectF = getIndicatorBounds(tabLayout, startTab)
        val endBounds: RectF = getIndicatorBounds(tabLayout, endTab)
        tabIndicator.setBounds(
            AnimationUtils.lerp(
                startBounds.left.toInt(),
                endBounds.left.toInt(),
                offset
            ),
            tabIndicator.getBounds().top,
            AnimationUtils.lerp(
                startBounds.right.toInt(),
                endBounds.right.toInt(),
                offset
            ),
            tabIndicator.getBounds().bottom
        )
    }

    /**
     * kind keeps its value when it lies in 14..18 or 20..29, and anything else, such as 19 or 30,
     * becomes 13. The second argument is ignored.
     */
    constructor(kind: Int, unused: Int) : this(
        when (kind) {
            in 14..18, in 20..29 -> kind
            else -> 13
        }
    )
    /**
     * The default type 10 makes get() fall into its final branch and return a DirectExecutor.
     */
    constructor() : this(10)
}
