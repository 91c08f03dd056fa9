/*
 * Part of the stand-in server: the calls of 帮助中心 (advice).
 */
package stubserver;

class HelpApis {
    private final StubServer s;

    HelpApis(StubServer s) {
        this.s = s;
    }

    void register() {
    }
}
