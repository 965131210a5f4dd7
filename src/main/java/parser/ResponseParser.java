package parser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;

/** Reads an answer body as UTF-8 text and hands it to its converter. */
public class ResponseParser<T> {
    /** Turns the body text into the answer object. */
    public interface Converter<T> {
        T convert(String body) throws JSONException;
    }

    private final Converter<T> converter;

    public ResponseParser(Converter<T> converter) {
        this.converter = converter;
    }

    public T parse(InputStream in) throws IOException, JSONException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return converter.convert(buf.toString("UTF-8"));
    }
}
