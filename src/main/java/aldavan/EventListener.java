package aldavan;

/** Receives events of the notice module; none is registered by this app, so the config hands out null. */
public interface EventListener {
}
