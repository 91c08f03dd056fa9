/*
 * Part of the stand-in server: the calls of 经验知识库 (knowledge bases).
 */
package stubserver;

class KnowledgeApis {
    private final StubServer s;

    KnowledgeApis(StubServer s) {
        this.s = s;
    }

    void register() {
    }
}
