/*
 * Checks the sequence classes: TransformingSequence in mode 1 (map) and mode 0 (take while true),
 * FilteringSequence, and toList on empty and single-item sequences. It also checks that a sequence
 * over an iterator gives only one pass.
 */
package app.util.sequences

import function.OneArgFunction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SequencesTest {
    /**
     * Wraps a list's iterator and maps it in mode 1, so each sequence built here can be read once.
     */
    private fun mapped(items: List<Any?>, transform: (Any?) -> Any?) =
        TransformingSequence(SequencesKt.asSequence(items.iterator()), OneArgFunction { transform(it) }, 1)

    @Test
    fun transformingSequenceMapsEachItem() {
        assertEquals(listOf(2, 4, 6), SequencesListKt.toList(mapped(listOf(1, 2, 3)) { (it as Int) * 2 }))
    }

    @Test
    fun takeWhileModeStopsAtFirstFalse() {
        val source = SequencesKt.asSequence(listOf(true, true, false, true).iterator())
        // In mode 0 the function's result decides: items are kept up to the first false, and the
        // true after it is never reached.
        assertEquals(listOf(true, true), SequencesListKt.toList(TransformingSequence(source, OneArgFunction { it }, 0)))
    }

    @Test
    fun filteringSequenceKeepsItemsEqualToSendWhen() {
        // the predicate is the identity, sendWhen is false: only the false results stay
        val evens = mapped(listOf(1, 2, 3, 4, 5)) { (it as Int) % 2 == 0 }
        // Mapping 1..5 gives false, true, false, true, false, and FilteringSequence keeps the
        // three false values.
        assertEquals(listOf(false, false, false), SequencesListKt.toList(FilteringSequence(evens)))
    }

    @Test
    fun toListGivesEmptyAndSingleLists() {
        assertEquals(emptyList<Any>(), SequencesListKt.toList(EmptySequence.INSTANCE))
        assertEquals(listOf("a"), SequencesListKt.toList(SequencesKt.asSequence(listOf("a").iterator())))
    }

    @Test
    fun iteratorSequenceIsConsumedOnce() {
        val sequence = SequencesKt.asSequence(listOf(1).iterator())
        SequencesListKt.toList(sequence)
        // The first toList already used the single pass, so asking for another iterator throws
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { sequence.iterator() }
    }
}
