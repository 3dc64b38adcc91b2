// Backend stand-in: one api/<name> endpoint; it returns the answer's data (or throws Fail).
package com.telneno.citymall.server;

import com.google.gson.JsonElement;

interface Api {
    JsonElement answer(Call call);
}
