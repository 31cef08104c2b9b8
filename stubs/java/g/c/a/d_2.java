package g.c.a;

import java.util.List;

/**
 * Stand-in for the runtime-permission library's callback (not served): a(granted, all) and
 * b(denied, never).
 */
public interface d_2 {
    void a(List<String> permissions, boolean all);

    void b(List<String> permissions, boolean never);
}
