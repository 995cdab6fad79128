package a;

/**
 * g.$a, g.$b and g.$c call these with the key value they received.
 */
public interface k
{
    public void $c (int type);

    public void $d (int sessionId);

    public void $e (int sessionId);
}
