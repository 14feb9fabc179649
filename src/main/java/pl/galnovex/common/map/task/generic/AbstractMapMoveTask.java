/*
 * Base for map pan tasks: keeps the requested X and Y offsets in public fields, which subclasses
 * read when running and may add to while grouping.
 */
package pl.galnovex.common.map.task.generic;

public abstract class AbstractMapMoveTask extends DirtyNativeTask {
    public float moveX = 0;
    public float moveY = 0;

    public AbstractMapMoveTask(final float guiMoveX, final float guiMoveY) {
        super();

        this.moveX = guiMoveX;
        this.moveY = guiMoveY;
    }

    public float getMoveX() {
        return moveX;
    }

    public float getMoveY() {
        return moveY;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + moveX + "," + moveY + "]";
    }
}
