/*
 * Lets a java.net.HttpCookie, which is not Serializable itself, go through Java serialization by
 * writing its fields by hand. writeObject stores the wrapped cookie's attributes in a fixed order,
 * and readObject builds a new HttpCookie from them into clientCookie. getCookie prefers that
 * rebuilt cookie and falls back to the one passed to the constructor.
 */
package com.galderel.guis.core.http.cookies;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;

public class SerializableHttpCookie implements Serializable{
    /**
     * Must stay unchanged for streams written earlier to remain readable.
     */
    private static final long serialVersionUID = 6374381323722046732L;

    /**
     * Transient because HttpCookie is not Serializable; deserialization does not run this
     * constructor, so on a restored object this stays null and clientCookie carries the data.
     */
    private final transient HttpCookie cookie;
    private transient HttpCookie clientCookie;

    public SerializableHttpCookie(HttpCookie cookie) {
        this.cookie = cookie;
    }

    /**
     * Get cookie inside me
     */
    public HttpCookie getCookie(){
        HttpCookie realCookie = this.cookie;
        if(clientCookie != null){
            realCookie = clientCookie;
        }

        return realCookie;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.getName());
        out.writeObject(cookie.getValue());
        out.writeObject(cookie.getComment());
        out.writeObject(cookie.getCommentURL());
        out.writeObject(cookie.getDomain());
        out.writeLong(cookie.getMaxAge());
        out.writeObject(cookie.getPath());
        out.writeObject(cookie.getPortlist());
        out.writeInt(cookie.getVersion());
        out.writeBoolean(cookie.getSecure());
        out.writeBoolean(cookie.getDiscard());
    }

    /**
     * Reads values in exactly the order and types writeObject wrote them, so adding or reordering
     * a field means changing both methods together.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        clientCookie = new HttpCookie(name, value);
        clientCookie.setComment((String) in.readObject());
        clientCookie.setCommentURL((String) in.readObject());
        clientCookie.setDomain((String) in.readObject());
        clientCookie.setMaxAge(in.readLong());
        clientCookie.setPath((String) in.readObject());
        clientCookie.setPortlist((String) in.readObject());
        clientCookie.setVersion(in.readInt());
        clientCookie.setSecure(in.readBoolean());
        clientCookie.setDiscard(in.readBoolean());
    }
}
