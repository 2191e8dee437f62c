package standin.backend;

import com.google.gson.JsonObject;

import java.util.Base64;

import static standin.backend.Backend.fail;
import static standin.backend.Backend.route;
import static standin.backend.Store.text;

/**
 * Endpoints of the shared screens. The picture host (setting butler.url.img) answers
 * GET /pic/{id}/{size}, the address ImageFileUtils.getPicUrl makes of a picture id, with the
 * bytes of that picture (table pictureFiles: id, name, width, height, data in Base64), as the
 * picture viewer loads them.
 */
final class SharedEndpoints {

    private SharedEndpoints() {
    }

    static void register() {
        route("img", "GET", "/pic/{id}/{size}", req -> {
            JsonObject file = Backend.store().get("pictureFiles", req.get("id"));
            return file == null ? new Backend.Reply(404, fail(404, "没有图片")) : Base64.getDecoder().decode(text(file, "data"));
        });
    }
}
