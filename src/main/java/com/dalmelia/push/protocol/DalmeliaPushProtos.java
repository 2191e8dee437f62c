package com.dalmelia.push.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The push protocol's messages in protobuf wire format, read and written with protobuf-java's
 * coded streams:
 * <pre>
 * message WpnsPacket { string callbackId = 1; string command = 2; int32 seq = 3; string content = 4; }
 * message PayLoad { string alert = 1; string sound = 2; int32 badge = 3; string appId = 4;
 *                   repeated CustomDictionary customDictionary = 5;
 *                   message CustomDictionary { string key = 1; string value = 2; } }
 * </pre>
 * Each message is its own builder: setters return it and build() returns it.
 */
public final class DalmeliaPushProtos {

    private DalmeliaPushProtos() {
    }

    private interface Writer {
        void writeTo(CodedOutputStream out) throws IOException;
    }

    private static byte[] toBytes(Writer writer) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            writer.writeTo(out);
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reading a byte array only fails on malformed data, reported as protobuf does. */
    private static InvalidProtocolBufferException invalid(IOException e) {
        return e instanceof InvalidProtocolBufferException
                ? (InvalidProtocolBufferException) e : new InvalidProtocolBufferException(e.getMessage());
    }

    public static final class WpnsPacket {
        private String callbackId = "";
        private String command = "";
        private int seq;
        private String content = "";

        public static WpnsPacket newBuilder() {
            return new WpnsPacket();
        }

        public WpnsPacket setCallbackId(String v) { callbackId = v; return this; }
        public WpnsPacket setCommand(String v) { command = v; return this; }
        public WpnsPacket setSeq(int v) { seq = v; return this; }
        public WpnsPacket setContent(String v) { content = v; return this; }
        public WpnsPacket build() { return this; }

        public String getCallbackId() { return callbackId; }
        public String getCommand() { return command; }
        public int getSeq() { return seq; }
        public String getContent() { return content; }

        public byte[] toByteArray() {
            return toBytes(out -> {
                out.writeString(1, callbackId);
                out.writeString(2, command);
                out.writeInt32(3, seq);
                out.writeString(4, content);
            });
        }

        public static WpnsPacket parseFrom(byte[] data) throws InvalidProtocolBufferException {
            WpnsPacket p = new WpnsPacket();
            CodedInputStream in = CodedInputStream.newInstance(data);
            try {
                for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                    switch (tag) {
                        case 10: p.callbackId = in.readString(); break;
                        case 18: p.command = in.readString(); break;
                        case 24: p.seq = in.readInt32(); break;
                        case 34: p.content = in.readString(); break;
                        default: if (!in.skipField(tag)) return p;
                    }
                }
            } catch (IOException e) {
                throw invalid(e);
            }
            return p;
        }
    }

    public static final class PayLoad {
        private String alert = "";
        private String sound = "";
        private int badge;
        private String appId = "";
        private final List<CustomDictionary> customDictionary = new ArrayList<>();

        public static PayLoad newBuilder() {
            return new PayLoad();
        }

        public PayLoad setAlert(String v) { alert = v; return this; }
        public PayLoad setSound(String v) { sound = v; return this; }
        public PayLoad setBadge(int v) { badge = v; return this; }
        public PayLoad setAppId(String v) { appId = v; return this; }
        public PayLoad addCustomDictionary(CustomDictionary v) { customDictionary.add(v); return this; }
        public PayLoad build() { return this; }

        public String getAlert() { return alert; }
        public String getSound() { return sound; }
        public int getBadge() { return badge; }
        public String getAppId() { return appId; }
        public List<CustomDictionary> getCustomDictionaryList() { return Collections.unmodifiableList(customDictionary); }

        public byte[] toByteArray() {
            return toBytes(out -> {
                out.writeString(1, alert);
                out.writeString(2, sound);
                out.writeInt32(3, badge);
                out.writeString(4, appId);
                for (CustomDictionary c : customDictionary) {
                    out.writeByteArray(5, c.toByteArray());
                }
            });
        }

        public static PayLoad parseFrom(byte[] data) throws InvalidProtocolBufferException {
            PayLoad p = new PayLoad();
            CodedInputStream in = CodedInputStream.newInstance(data);
            try {
                for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                    switch (tag) {
                        case 10: p.alert = in.readString(); break;
                        case 18: p.sound = in.readString(); break;
                        case 24: p.badge = in.readInt32(); break;
                        case 34: p.appId = in.readString(); break;
                        case 42: p.customDictionary.add(CustomDictionary.parseFrom(in.readByteArray())); break;
                        default: if (!in.skipField(tag)) return p;
                    }
                }
            } catch (IOException e) {
                throw invalid(e);
            }
            return p;
        }

        public static final class CustomDictionary {
            private String key = "";
            private String value = "";

            public static CustomDictionary newBuilder() {
                return new CustomDictionary();
            }

            public CustomDictionary setKey(String v) { key = v; return this; }
            public CustomDictionary setValue(String v) { value = v; return this; }
            public CustomDictionary build() { return this; }

            public String getKey() { return key; }
            public String getValue() { return value; }

            public byte[] toByteArray() {
                return toBytes(out -> {
                    out.writeString(1, key);
                    out.writeString(2, value);
                });
            }

            public static CustomDictionary parseFrom(byte[] data) throws InvalidProtocolBufferException {
                CustomDictionary c = new CustomDictionary();
                CodedInputStream in = CodedInputStream.newInstance(data);
                try {
                    for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                        switch (tag) {
                            case 10: c.key = in.readString(); break;
                            case 18: c.value = in.readString(); break;
                            default: if (!in.skipField(tag)) return c;
                        }
                    }
                } catch (IOException e) {
                    throw invalid(e);
                }
                return c;
            }
        }
    }
}
