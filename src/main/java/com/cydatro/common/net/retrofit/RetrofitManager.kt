/*
 * One instance, made lazily, owns a name-to-base-URL map and the client whose interceptor reads
 * it: putDomain fills the map, and a request's header picks the entry whose scheme, host and port
 * replace the request's own before serverUrl applies. The Domain-Name header is stripped whether
 * or not its name is known.
 */
package com.cydatro.common.net.retrofit

import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Picks each request's base URL by its "Domain-Name" header, from the domains put here.
 * When the system property `cydatro.server` names a server (the shop's stand-in), the shop's hosts
 * are sent there instead; without it the URLs stay as the code names them.
 */
class RetrofitManager private constructor() {
    /**
     * Written by putDomain and read on OkHttp's threads, so both sides lock on the map itself.
     */
    private val domains = HashMap<String, HttpUrl>()

    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val request = chain.request()
            val domain = request.header(DOMAIN_HEADER)?.let { synchronized(domains) { domains[it] } }
            val builder = request.newBuilder().removeHeader(DOMAIN_HEADER)
            var url = request.url()
            // Only scheme, host and port are taken, so a path in the registered URL is ignored; an
            // unknown name leaves the URL as it was.
            if (domain != null) url = url.newBuilder().scheme(domain.scheme()).host(domain.host()).port(domain.port()).build()
            chain.proceed(builder.url(serverUrl(url)).build())
        }
        .build()

    fun putDomain(name: String, url: String) {
        // A malformed url makes HttpUrl.get throw; a name already present is replaced.
        synchronized(domains) { domains[name] = HttpUrl.get(url) }
    }

    companion object {
        const val DOMAIN_HEADER = "Domain-Name"
        private val SHOP_HOSTS = setOf("api.example", "api.shop.example", "api.privacy.example", "cdn.example")
        private val manager by lazy { RetrofitManager() }

        fun getInstance(): RetrofitManager = manager

        /** The URL the app's requests go to: the shop's hosts point to `cydatro.server` when it is set. */
        fun serverUrl(url: HttpUrl): HttpUrl {
            // Read on every request, so setting the property takes effect from the next one; an
            // unparsable value leaves URLs unchanged.
            val server = System.getProperty("cydatro.server")?.let { HttpUrl.parse(it) } ?: return url
            // Hosts must match exactly; a subdomain not in the set passes through.
            if (url.host() !in SHOP_HOSTS) return url
            return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build()
        }
    }
}
