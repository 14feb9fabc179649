/*
 * Holds a parent listener and a CategoryClickTask built from the constructor argument. attach
 * reports to the parent and then starts that task through the inherited start, and onComplete
 * reports success and clearing back to the parent.
 */
package unnamed;

public class ModelHolder extends CancellableTask2<CategoryClickTask> {

    public String tag;
    public ScreenListener parent;
    public CategoryClickTask state2;

    public ModelHolder(ScreenListener parent, int arg) {
        this.tag = LogUtils2.tagFor(ModelHolder.class);
        this.parent = parent;
        this.state2 = new CategoryClickTask(arg);
    }

    @Override
    public void onComplete(CategoryClickTask state) {
        // A null parent is skipped here, but attach calls the parent with no check. Exceptions
        // from either callback are swallowed, so a failing onSuccess also skips onCleared.
        if (parent != null) {
            try {
                parent.onSuccess(this);
                parent.onCleared();
            } catch (Exception ex) {
            }
        }
    }

    public ModelHolder attach() {
        parent.onFailure(this);
        return (ModelHolder) start(state2);
    }
}
