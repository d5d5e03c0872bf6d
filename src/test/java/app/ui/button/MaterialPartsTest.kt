/*
 * Covers Material-style helpers under Robolectric with a plain Application and the app's theme. It
 * checks MaterialButtonHelper's background, stroke, shape and padding handling, and SavedState's
 * parcel round trip. It also covers a zero corner, ShadowRenderer's colors, FontCallback's effect
 * on a TextHelper and a Chip, and AppUtils' indicator bounds and capacity rule.
 */
package app.ui.button

import android.app.Application
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.RippleDrawable
import android.os.Parcel
import android.view.ContextThemeWrapper
import android.view.View
import app.shadow.ShadowRenderer
import app.ui.selection.FontCallback
import app.util.AppUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import solvatro.recoverdata.datarecoveryapp.R
import text.TextChangeListener
import text.TextHelper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaterialPartsTest {
    /**
     * Material views are built on a context that wraps the application in the app's theme, so
     * every view in these tests gets Theme_DataRecovery.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_DataRecovery)

    @Test
    fun buttonHelperBuildsAndRestylesTheBackground() {
        val button = MaterialButton(context)
        val helper = MaterialButtonHelper(button, ShapeAppearanceModel())
        helper.strokeWidth = 3
        helper.strokeColor = ColorStateList.valueOf(Color.RED)
        // After updateBackground, the button's background is the helper's own ripple, and the
        // shape from getMaterialShape(false) carries the stroke set before the call.
        helper.updateBackground()

        assertTrue(button.background is RippleDrawable)
        assertSame(helper.rippleDrawable, button.background)
        val shape = helper.getMaterialShape(false)!!
        assertEquals(3f, shape.strokeWidth)
        assertEquals(Color.RED, shape.strokeColor!!.defaultColor)

        helper.strokeWidth = 5
        helper.strokeColor = ColorStateList.valueOf(Color.BLUE)
        // updateStrokeColors writes the new width and color into the same shape object obtained
        // above.
        helper.updateStrokeColors()
        assertEquals(5f, shape.strokeWidth)
        assertEquals(Color.BLUE, shape.strokeColor!!.defaultColor)

        val rounded = ShapeAppearanceModel.builder().setAllCornerSizes(8f).build()
        // setShapeAppearance passes the very same model object to both shapes, false and true, as
        // the assertSame checks show.
        helper.setShapeAppearance(rounded)
        assertSame(rounded, shape.shapeAppearanceModel)
        assertSame(rounded, helper.getMaterialShape(true)!!.shapeAppearanceModel)
    }

    @Test
    fun buttonHelperMovesPaddingWithTheInsets() {
        val button = MaterialButton(context)
        button.setPaddingRelative(0, 20, 0, 20)
        val helper = MaterialButtonHelper(button, ShapeAppearanceModel())
        helper.insetTop = 6
        // Worked numbers: both paddings start at 20, and the old top inset is 6. The top becomes
        // 20 + (10 − 6) = 24 and the bottom 20 + (6 − 0) = 26, each shifting by the change in its
        // inset.
        helper.updatePadding(10, 6)
        assertEquals(24, button.paddingTop)
        assertEquals(26, button.paddingBottom)
    }

    @Test
    fun savedStateKeepsTheCheckedFlag() {
        val parcel = Parcel.obtain()
        // The parcel is written in the order SavedState reads it: the super state (null here),
        // then the checked flag as an int, where 1 reads as true.
        parcel.writeParcelable(null, 0)
        parcel.writeInt(1)
        parcel.setDataPosition(0)
        val state = SavedState.CREATOR.createFromParcel(parcel)
        assertTrue(state.checked)

        val copy = Parcel.obtain()
        state.checked = false
        // Writing a state whose checked flag is false and reading it back gives false, so the flag
        // survives both directions.
        state.writeToParcel(copy, 0)
        copy.setDataPosition(0)
        assertFalse(SavedState.CREATOR.createFromParcel(copy).checked)
    }

    @Test
    fun shapeCornersAndShadowColors() {
        val corners = ShapeCorners(ShapeCorners.zeroCorner, ShapeCorners.zeroCorner, ShapeCorners.zeroCorner, ShapeCorners.zeroCorner)
        // A zero corner gives size 0 for a 10 by 10 rectangle.
        assertEquals(0f, corners.topLeftCorner.getCornerSize(RectF(0f, 0f, 10f, 10f)))
        val renderer = ShadowRenderer()
        renderer.setShadowColor(Color.RED)
        // Setting red keeps red's RGB in all three gradient colors and varies only alpha: highest
        // at the start, lower in the middle and zero at the end. The fill paint takes the start
        // color.
        assertEquals(0x44FF0000, renderer.startColor)
        assertEquals(0x14FF0000, renderer.midColor)
        assertEquals(0x00FF0000, renderer.endColor)
        assertEquals(0x44FF0000, renderer.colorPaint.color)
    }

    @Test
    fun fontCallbackMarksTextDirtyAndTellsTheListener() {
        var told = 0
        val helper = TextHelper(TextChangeListener { told++ })
        // widthDirty starts false so the test can tell which callbacks set it.
        helper.widthDirty = false
        val callback = FontCallback(helper, 1)
        callback.onFontRetrieved(Typeface.DEFAULT, true)
        // The call with true leaves widthDirty false.
        assertFalse(helper.widthDirty)
        callback.onFontRetrieved(Typeface.DEFAULT, false)
        callback.onFontRetrievalFailed(1)
        assertTrue(helper.widthDirty)
        // After the call with false and the failed retrieval, widthDirty is true, and across the
        // three calls the listener was told twice.
        assertEquals(2, told)

        val chip = Chip(context)
        chip.text = "tag"
        FontCallback(chip, 0).onFontRetrieved(Typeface.DEFAULT, false)
        // The Chip form of FontCallback leaves the chip's text unchanged.
        assertEquals("tag", chip.text.toString())
    }

    @Test
    fun tabIndicatorBoundsFollowTheTab() {
        val tabs = TabLayout(context)
        val plain = View(context)
        plain.layout(10, 0, 50, 20)
        // A plain View's indicator bounds are its layout box, and a null tab gives an empty RectF.
        assertEquals(RectF(10f, 0f, 50f, 20f), AppUtils.getIndicatorBounds(tabs, plain))
        assertEquals(RectF(), AppUtils.getIndicatorBounds(tabs, null))
        // For an old size of 10 and a needed size of 11 the result is 15, more than the 11 asked
        // for.
        assertEquals(15, AppUtils.newCapacity(10, 11))
    }
}
