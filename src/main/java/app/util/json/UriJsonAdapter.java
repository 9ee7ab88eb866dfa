package app.util.json;

import android.net.Uri;

import c.q.d.q_2;
import c.q.d.u_2;
import c.q.d.v_2;
import c.q.d.w_2;

import java.lang.reflect.Type;

/**
 * Writes a Uri as the value of its toString(). src must be a Uri.
 */
public class UriJsonAdapter implements w_2 {
  @Override public q_2 a(Object src, Type typeOfSrc, v_2 context) {
    Uri uri = (Uri) src;
    return new u_2(uri.toString());
  }
}
