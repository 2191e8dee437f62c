package matrix.sdk.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the protocol messages: fields are kept by number and written and read in the protobuf
 * wire format with proto2 presence (a field is present once set). The kinds string gives the kind
 * of field n at index n: s string, b bytes, i int32, l int64, z bool, m message ('-' unused);
 * upper case marks a repeated field. A message's Builder is the message itself.
 */
public abstract class ProtoMessage {
    private final String kinds;
    private final Object[] values;

    ProtoMessage(String kinds) {
        this.kinds = kinds;
        this.values = new Object[kinds.length()];
    }

    /** An empty instance of the message held by field n (message fields only). */
    ProtoMessage child(int n) {
        throw new IllegalStateException("no message field " + n);
    }

    char kind(int n) {
        return n < kinds.length() ? Character.toLowerCase(kinds.charAt(n)) : '-';
    }

    boolean repeated(int n) {
        return Character.isUpperCase(kinds.charAt(n));
    }

    boolean has(int n) {
        return values[n] != null;
    }

    Object get(int n) {
        Object v = values[n];
        if (v != null) {
            return v;
        }
        if (repeated(n)) {
            return Collections.emptyList();
        }
        switch (kind(n)) {
            case 's': return "";
            case 'b': return ByteString.EMPTY;
            case 'i': return 0;
            case 'l': return 0L;
            case 'z': return false;
            default: return child(n);
        }
    }

    @SuppressWarnings("unchecked")
    <T> T set(int n, Object v) {
        if (v == null) {
            throw new NullPointerException();
        }
        values[n] = v;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    <T> T add(int n, Object v) {
        if (v == null) {
            throw new NullPointerException();
        }
        if (values[n] == null) {
            values[n] = new ArrayList<Object>();
        }
        ((List<Object>) values[n]).add(v);
        return (T) this;
    }

    <T> T addAll(int n, Iterable<?> vs) {
        T self = null;
        for (Object v : vs) {
            self = add(n, v);
        }
        return self != null ? self : this.<T>self();
    }

    @SuppressWarnings("unchecked")
    private <T> T self() {
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    <T> List<T> list(int n) {
        return (List<T>) get(n);
    }

    public ByteString toByteString() {
        return ByteString.copyFrom(toByteArray());
    }

    public byte[] toByteArray() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            for (int n = 1; n < values.length; n++) {
                if (values[n] == null) {
                    continue;
                }
                List<?> vs = repeated(n) ? (List<?>) values[n] : Collections.singletonList(values[n]);
                for (Object v : vs) {
                    write(out, n, v);
                }
            }
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void write(CodedOutputStream out, int n, Object v) throws IOException {
        switch (kind(n)) {
            case 's': out.writeString(n, (String) v); break;
            case 'b': out.writeBytes(n, (ByteString) v); break;
            case 'i': out.writeInt32(n, (Integer) v); break;
            case 'l': out.writeInt64(n, (Long) v); break;
            case 'z': out.writeBool(n, (Boolean) v); break;
            default: out.writeBytes(n, ((ProtoMessage) v).toByteString());
        }
    }

    static <T extends ProtoMessage> T parse(T message, byte[] data) throws InvalidProtocolBufferException {
        try {
            CodedInputStream in = CodedInputStream.newInstance(data);
            int tag;
            while ((tag = in.readTag()) != 0) {
                int n = WireFormat.getTagFieldNumber(tag);
                Object v;
                switch (message.kind(n)) {
                    case 's': v = in.readString(); break;
                    case 'b': v = in.readBytes(); break;
                    case 'i': v = in.readInt32(); break;
                    case 'l': v = in.readInt64(); break;
                    case 'z': v = in.readBool(); break;
                    case 'm': v = parse(message.child(n), in.readByteArray()); break;
                    default:
                        in.skipField(tag);
                        continue;
                }
                if (message.repeated(n)) {
                    message.add(n, v);
                } else {
                    message.set(n, v);
                }
            }
            return message;
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException | RuntimeException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
        }
    }
}
