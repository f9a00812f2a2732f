/*
 * Result of a stop query, bundling passing lines, an opposite-direction reference, the home line
 * detail and per-station statuses. It can produce an independent copy of itself through
 * serialization.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class BusEStop extends BaseModel {

    public String type;
    public List<Line> line;
    public Reverse opposite_dire;
    public LineDetail line_home;
    public List<Line> line_pass;
    public List<Status> status;
    public int req_sta_id;

    /**
     * @return deep clone instance
     */
    public Object deepClone() {
        // Writes this object to a byte stream and reads it back, so every referenced object must
        // be Serializable; the lists and nested models come back as new instances.
        try {
            // 将对象写到流里
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ObjectOutputStream oo = new ObjectOutputStream(bo);
            oo.writeObject(this);
            // 从流里读出来
            ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
            ObjectInputStream oi = new ObjectInputStream(bi);
            return (oi.readObject());
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, such as a non-serializable field, it returns this, so callers may
            // get the same instance rather than a copy.
            return this;
        }
    }

}
