/*
 * Checks the supplier types, Present, ToStringHelper's output, FileUtils' name trimming,
 * FieldDescriptor equality, and state classes that take their values from source objects.
 */
package app.util3

import app.common.ValueNode
import com.google.common.base.Supplier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SuppliersTest {
    @Test
    fun memoizingSupplierComputesOnce() {
        var calls = 0
        // The delegate counts its calls, so a second get that returns 1 while calls is still 1
        // shows the value was cached.
        val supplier = MemoizingSupplier(Supplier { ++calls })
        assertEquals(1, supplier.get())
        assertEquals(1, supplier.get())
        assertEquals(1, calls)
        // After a get, toString shows the value the delegate returned.
        assertEquals("Suppliers.memoize(<supplier that returned 1>)", supplier.toString())
    }

    @Test
    fun clearingMemoizingSupplierComputesOnceAndDropsDelegate() {
        var calls = 0
        val supplier = ClearingMemoizingSupplier(Supplier { ++calls })
        assertEquals(1, supplier.get())
        assertEquals(1, supplier.get())
        assertEquals(1, calls)
        // After the first get the delegate field is null, and later gets still return the cached
        // 1.
        assertEquals(null, supplier.delegate)
    }

    @Test
    fun constantSupplierReturnsItsInstanceAndComparesByIt() {
        assertEquals("x", ConstantSupplier("x").get())
        // Equality follows the held instance: equal strings give equal suppliers, and different
        // ones give different suppliers.
        assertEquals(ConstantSupplier("x"), ConstantSupplier("x"))
        assertNotEquals(ConstantSupplier("x"), ConstantSupplier("y"))
        assertEquals("Suppliers.ofInstance(x)", ConstantSupplier("x").toString())
    }

    @Test
    fun presentHoldsItsValue() {
        val present: Optional = Present("v")
        assertTrue(present.isPresent)
        assertEquals("v", present.get())
        assertEquals(Present("v"), present)
        assertEquals("Optional.of(v)", present.toString())
    }

    @Test
    fun toStringHelperListsNamedValues() {
        val helper = ToStringHelper("Point")
        for (node in listOf(ValueNode("x", 1), ValueNode(null, "free"), ValueNode("ids", intArrayOf(1, 2)))) {
            // Appends each node by linking it after the tail and then moving the tail; toString
            // prints this chain in order.
            helper.tail.next = node
            helper.tail = node
        }
        // A node with a null name prints only its value, and an int array prints its elements;
        // entries are joined by comma and space.
        assertEquals("Point{x=1, free, ids=[1, 2]}", helper.toString())
    }

    @Test
    fun fileNameWithoutExtension() {
        // Only the last dot ends the name, so photo.2024.jpg keeps photo.2024, and a name with no
        // dot comes back whole.
        assertEquals("photo.2024", app.util2.FileUtils.getNameWithoutExtension(java.io.File("/a/photo.2024.jpg")))
        assertEquals("README", app.util2.FileUtils.getNameWithoutExtension(java.io.File("README")))
    }

    @Test
    fun fieldDescriptorsCompareByNameAndProperties() {
        assertEquals(app.codec.FieldDescriptor.of("id"), app.codec.FieldDescriptor.builder("id").build())
        val withProperty = app.codec.FieldDescriptor.builder("id").withProperty(Deprecated("x")).build()
        // Adding a property makes the descriptor differ from one with the same name alone.
        assertNotEquals(app.codec.FieldDescriptor.of("id"), withProperty)
    }

    @Test
    fun statesCopyTheirSources() {
        val view = app.state.ViewState(true, levels.LevelSource(3))
        val result = app.state.ResultState(source.ResultSource(true, "done", view))
        assertEquals("done", result.message)
        // ResultState takes the message from its source and the level from the source's view
        // state, 3 here.
        assertEquals(3, result.state.level)
        assertEquals("label", app.state.LabelHolder("label").text)
    }
}
