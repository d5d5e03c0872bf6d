/*
 * Something that reports a level.
 */
package levels;

public class LevelSource {
    public final int level;

    public LevelSource(int level) {
        this.level = level;
    }
}
