/*
 * Document lookup result: the getDocumentResponse root element maps to this class, and its
 * document child fills the medialist field.
 */
package com.telrerex.sdk.response;

import com.telrerex.sdk.Response;
import com.telrerex.sdk.domain.Medialist;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("getDocumentResponse")
public class MedialistResponse extends Response {
    @XStreamAlias("document")
    private Medialist medialist;

    public Medialist getMedialist() {
        return medialist;
    }

    public void setMedialist(Medialist medialist) {
        this.medialist = medialist;
    }

}
