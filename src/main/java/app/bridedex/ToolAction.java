package app.bridedex;

/**
 * The one ItemAction type: the tool that a clean card or recommended item starts, by its name.
 */
public final class ToolAction implements ItemAction {
    /**
     * The tool name as given; this is the class's only state.
     */
    public final String tool;

    public ToolAction(String tool) {
        this.tool = tool;
    }
}
