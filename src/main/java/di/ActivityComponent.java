package di;

/**
 * Gives each screen its presenter: one inject method per screen.
 */
public class ActivityComponent {
}
