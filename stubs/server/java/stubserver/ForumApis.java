/*
 * Part of the stand-in server: the calls of 技术交流 (forum, answers, fault library).
 */
package stubserver;

class ForumApis {
    private final StubServer s;

    ForumApis(StubServer s) {
        this.s = s;
    }

    void register() {
    }
}
