package core.util.command;

/**
 * An action run on a click, with the clicked item (such as the view).
 */
public interface ClickCommand<T> {
    void execute(T target);
}
