/*
 * Stand-in for the app's native library libantispy, which is not part of the project.
 * It holds only the functions that the Java code declares. The ad unit ids and the billing
 * public key that the real library holds are not had here: both answer null (no ad unit, no key,
 * so no purchase signature verifies).
 *
 * The firewall engine (LocalVpnService.jni_*) is a plain stand-in: it reads the IP packets that come
 * in on the tunnel descriptor it is given (a tun device, or one end of a socket pair or pipe; a byte
 * stream is cut into packets by the IP length), parses IPv4/IPv6 with TCP/UDP into a
 * models.Packet and asks the service's own callbacks about it. It answers a DNS query for a
 * blocked name with the reply code it was given, hands the A/AAAA answers of DNS replies it sees to
 * dnsResolved, and forwards nothing (so SOCKS5 and fwd53 have nothing to act on).
 */
#include <jni.h>
#include <arpa/inet.h>
#include <errno.h>
#include <fcntl.h>
#include <poll.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/stat.h>
#include <time.h>
#include <unistd.h>

JNIEXPORT jstring JNICALL
Java_quavotro_antispy_customads_AdUnitIdSource_getAdUnit(JNIEnv *env, jobject self, jint location) {
    return NULL;
}

JNIEXPORT jstring JNICALL
Java_quavotro_antispy_inappbilling_BillingManager_getPublicKey(JNIEnv *env, jobject self) {
    return NULL;
}

/* VpnUtil: the host has no Android system properties. */
JNIEXPORT jstring JNICALL
Java_quavotro_antispy_util_VpnUtil_jni_1getprop(JNIEnv *env, jclass cls, jstring name) {
    return NULL;
}

JNIEXPORT jboolean JNICALL
Java_quavotro_antispy_util_VpnUtil_is_1numeric_1address(JNIEnv *env, jclass cls, jstring address) {
    if (address == NULL) return JNI_FALSE;
    const char *a = (*env)->GetStringUTFChars(env, address, NULL);
    unsigned char buf[16];
    jboolean ok = inet_pton(AF_INET, a, buf) == 1 || inet_pton(AF_INET6, a, buf) == 1;
    (*env)->ReleaseStringUTFChars(env, address, a);
    return ok;
}

/* The tunnel handle: a pipe whose read end wakes jni_run when jni_stop writes to it. */
struct tunnel { int wake[2]; };

#define T(h) ((struct tunnel *) (intptr_t) (h))
#define BUF (2 * 65536)
#define U16(p) ((p)[0] << 8 | (p)[1])
#define MODELS "Lquavotro/antispy/models/"

static void drain(struct tunnel *t) {
    char b[64];
    while (read(t->wake[0], b, sizeof b) > 0);
}

static jlong now_ms(void) {
    struct timespec ts;
    clock_gettime(CLOCK_REALTIME, &ts);
    return (jlong) ts.tv_sec * 1000 + ts.tv_nsec / 1000000;
}

/* Field setters by name; the objects are models.Packet, models.Usage and models.ResourceRecord. */
static jfieldID fid(JNIEnv *e, jobject o, const char *n, const char *s) {
    return (*e)->GetFieldID(e, (*e)->GetObjectClass(e, o), n, s);
}
static void seti(JNIEnv *e, jobject o, const char *n, jint v) { (*e)->SetIntField(e, o, fid(e, o, n, "I"), v); }
static void setj(JNIEnv *e, jobject o, const char *n, jlong v) { (*e)->SetLongField(e, o, fid(e, o, n, "J"), v); }
static void setz(JNIEnv *e, jobject o, const char *n, jboolean v) { (*e)->SetBooleanField(e, o, fid(e, o, n, "Z"), v); }
static void sets(JNIEnv *e, jobject o, const char *n, const char *v) {
    (*e)->SetObjectField(e, o, fid(e, o, n, "Ljava/lang/String;"), (*e)->NewStringUTF(e, v));
}
static jobject make(JNIEnv *e, const char *cls) {
    jclass c = (*e)->FindClass(e, cls);
    return (*e)->NewObject(e, c, (*e)->GetMethodID(e, c, "<init>", "()V"));
}
/* A callback that throws is reported and the packet goes on as if it had answered no. */
static int failed(JNIEnv *e) {
    if (!(*e)->ExceptionCheck(e)) return 0;
    (*e)->ExceptionDescribe(e);
    (*e)->ExceptionClear(e);
    return 1;
}

/* Reads the DNS name at off (following compression pointers) into out as printable text;
 * returns the offset just past the name where it stands, or -1. */
static int dns_name(const uint8_t *d, int n, int off, char *out, int cap) {
    int end = -1, len = 0, jumps = 0;
    while (off < n) {
        int l = d[off];
        if ((l & 0xc0) == 0xc0) {
            if (off + 1 >= n || ++jumps > 16) return -1;
            if (end < 0) end = off + 2;
            off = (l & 0x3f) << 8 | d[off + 1];
        } else if (l == 0) {
            out[len] = 0;
            return end < 0 ? off + 1 : end;
        } else {
            if (off + 1 + l > n || len + l + 2 > cap) return -1;
            if (len) out[len++] = '.';
            for (int i = 0; i < l; i++) {
                uint8_t c = d[off + 1 + i];
                out[len++] = c > 0x20 && c < 0x7f ? c : '?';
            }
            off += 1 + l;
        }
    }
    return -1;
}

static uint32_t sum(uint32_t s, const uint8_t *p, int n) {
    for (int i = 0; i + 1 < n; i += 2) s += U16(p + i);
    if (n & 1) s += p[n - 1] << 8;
    return s;
}
static uint16_t fold(uint32_t s) {
    while (s >> 16) s = (s & 0xffff) + (s >> 16);
    return ~s & 0xffff;
}

/* Answers the DNS query in ip (ip header hl bytes, UDP at ip + hl) with its first question and
 * rcode, addresses and ports swapped, and writes the reply packet to the tunnel. */
static void reply(int tun, const uint8_t *ip, int hl, int v6, const uint8_t *dns, int qend, int rcode) {
    uint8_t r[40 + 8 + 512];
    int alen = v6 ? 16 : 4, rhl = v6 ? 40 : 20, ulen = 8 + qend, total = rhl + ulen;
    if (qend > 512) return;
    memset(r, 0, rhl + 8);
    uint8_t *u = r + rhl, *d = u + 8;
    memcpy(d, dns, qend);
    d[2] = 0x80 | (dns[2] & 0x79);          /* QR, the query's opcode and RD */
    d[3] = 0x80 | (rcode & 0x0f);           /* RA and the given reply code */
    d[4] = 0; d[5] = 1;
    memset(d + 6, 0, 6);
    const uint8_t *src = ip + (v6 ? 8 : 12), *dst = src + alen;
    if (v6) {
        r[0] = 0x60; r[4] = ulen >> 8; r[5] = ulen; r[6] = 17; r[7] = 64;
        memcpy(r + 8, dst, 16); memcpy(r + 24, src, 16);
    } else {
        r[0] = 0x45; r[2] = total >> 8; r[3] = total; r[8] = 64; r[9] = 17;
        memcpy(r + 12, dst, 4); memcpy(r + 16, src, 4);
        uint16_t c = fold(sum(0, r, 20));
        r[10] = c >> 8; r[11] = c;
    }
    const uint8_t *udp = ip + hl;
    u[0] = udp[2]; u[1] = udp[3]; u[2] = udp[0]; u[3] = udp[1];
    u[4] = ulen >> 8; u[5] = ulen;
    uint32_t s = sum(sum(17 + ulen, r + (v6 ? 8 : 12), 2 * alen), u, ulen);
    uint16_t c = fold(s);
    if (c == 0) c = 0xffff;
    u[6] = c >> 8; u[7] = c;
    if (write(tun, r, total) < 0) {}
}

/* Hands each A/AAAA answer of a DNS reply to dnsResolved as a models.ResourceRecord. */
static void answers(JNIEnv *e, jobject svc, const uint8_t *d, int n) {
    char q[256], a[256], addr[INET6_ADDRSTRLEN];
    int off = 12, qd = U16(d + 4), an = U16(d + 6);
    for (int i = 0; i < qd; i++) {
        if ((off = dns_name(d, n, off, i ? a : q, sizeof a)) < 0) return;
        off += 4;
    }
    if (qd < 1 || off > n) return;
    for (; an > 0; an--) {
        if ((off = dns_name(d, n, off, a, sizeof a)) < 0 || off + 10 > n) return;
        int type = U16(d + off), ttl = (int) ((uint32_t) U16(d + off + 4) << 16 | U16(d + off + 6));
        int rdlen = U16(d + off + 8);
        off += 10;
        if (off + rdlen > n) return;
        if ((type == 1 && rdlen == 4) || (type == 28 && rdlen == 16)) {
            inet_ntop(type == 1 ? AF_INET : AF_INET6, d + off, addr, sizeof addr);
            jobject rr = make(e, "quavotro/antispy/models/ResourceRecord");
            setj(e, rr, "Time", now_ms());
            sets(e, rr, "QName", q);
            sets(e, rr, "AName", a);
            sets(e, rr, "Resource", addr);
            seti(e, rr, "TTL", ttl < 0 ? 0 : ttl);
            jclass c = (*e)->GetObjectClass(e, svc);
            (*e)->CallVoidMethod(e, svc, (*e)->GetMethodID(e, c, "dnsResolved", "(" MODELS "ResourceRecord;)V"), rr);
            failed(e);
        }
        off += rdlen;
    }
}

/* One IP packet: parsed, checked by the service, DNS answered where blocked, then dropped. */
static void packet(JNIEnv *e, jobject svc, int tun, const uint8_t *p, int len, int rcode) {
    int v = p[0] >> 4, v6 = v == 6, hl = v6 ? 40 : (p[0] & 15) * 4;
    int proto = v6 ? p[6] : p[9], sport = 0, dport = 0;
    char saddr[INET6_ADDRSTRLEN], daddr[INET6_ADDRSTRLEN], flags[8] = "", name[256] = "";
    const uint8_t *l4 = p + hl, *dns = NULL;
    int dlen = 0;
    if (hl < 20 || hl > len) return;
    inet_ntop(v6 ? AF_INET6 : AF_INET, p + (v6 ? 8 : 12), saddr, sizeof saddr);
    inet_ntop(v6 ? AF_INET6 : AF_INET, p + (v6 ? 24 : 16), daddr, sizeof daddr);
    if ((proto == 6 && len - hl >= 20) || (proto == 17 && len - hl >= 8)) {
        sport = U16(l4);
        dport = U16(l4 + 2);
    }
    if (proto == 6 && len - hl >= 20) {
        int f = l4[13], k = 0;
        for (int i = 0; i < 6; i++) if (f & 1 << i) flags[k++] = "FSRPAU"[i];
    }
    if (proto == 17 && len - hl >= 20 && (dport == 53 || sport == 53)) {
        dns = l4 + 8;
        dlen = len - hl - 8;
    }
    jclass sc = (*e)->GetObjectClass(e, svc);
    if (dns && sport == 53 && (dns[2] & 0x80)) {
        answers(e, svc, dns, dlen);
        return;
    }
    int qend = -1;
    if (dns && !(dns[2] & 0xf8) && U16(dns + 4) >= 1 && (qend = dns_name(dns, dlen, 12, name, sizeof name)) > 0)
        qend = qend + 4 <= dlen ? qend + 4 : -1;

    jobject pk = make(e, "quavotro/antispy/models/Packet");
    setj(e, pk, "time", now_ms());
    seti(e, pk, "version", v);
    seti(e, pk, "protocol", proto);
    sets(e, pk, "flags", flags);
    sets(e, pk, "saddr", saddr);
    seti(e, pk, "sport", sport);
    sets(e, pk, "daddr", daddr);
    seti(e, pk, "dport", dport);
    sets(e, pk, "data", name);
    jint uid = (*e)->CallIntMethod(e, svc, (*e)->GetMethodID(e, sc, "getUidQ",
            "(IILjava/lang/String;ILjava/lang/String;I)I"), v, proto,
            (*e)->NewStringUTF(e, saddr), sport, (*e)->NewStringUTF(e, daddr), dport);
    if (failed(e)) uid = -1;
    seti(e, pk, "uid", uid);
    jobject ok = (*e)->CallObjectMethod(e, svc, (*e)->GetMethodID(e, sc, "isAddressAllowed",
            "(" MODELS "Packet;)" MODELS "Allowed;"), pk);
    jboolean allowed = !failed(e) && ok != NULL;
    setz(e, pk, "allowed", allowed);
    if (!allowed) return;

    jobject us = make(e, "quavotro/antispy/models/Usage");
    setj(e, us, "Time", now_ms());
    seti(e, us, "Version", v);
    seti(e, us, "Protocol", proto);
    sets(e, us, "DAddr", daddr);
    seti(e, us, "DPort", dport);
    seti(e, us, "Uid", uid);
    setj(e, us, "Sent", len);
    (*e)->CallVoidMethod(e, svc, (*e)->GetMethodID(e, sc, "accountUsage", "(" MODELS "Usage;)V"), us);
    failed(e);

    if (qend > 0 && dport == 53) {
        jboolean blocked = (*e)->CallBooleanMethod(e, svc, (*e)->GetMethodID(e, sc, "isDomainBlocked",
                "(Ljava/lang/String;)Z"), (*e)->NewStringUTF(e, name));
        if (!failed(e) && blocked) reply(tun, p, hl, v6, dns, qend, rcode);
    }
}

JNIEXPORT jlong JNICALL
Java_quavotro_antispy_services_LocalVpnService_jni_1init(JNIEnv *env, jobject self, jint sdk) {
    struct tunnel *t = calloc(1, sizeof *t);
    if (pipe(t->wake) < 0) { free(t); return 0; }
    fcntl(t->wake[0], F_SETFL, O_NONBLOCK);
    return (jlong) (intptr_t) t;
}

/* No log is kept; starting only forgets an earlier stop. */
JNIEXPORT void JNICALL
Java_quavotro_antispy_services_LocalVpnService_jni_1start(JNIEnv *env, jobject self, jlong h, jint loglevel) {
    if (h) drain(T(h));
}

/* Reads packets from tun until jni_stop, end of file or a read error (reported by nativeError). */
JNIEXPORT void JNICALL
Java_quavotro_antispy_services_LocalVpnService_jni_1run(JNIEnv *env, jobject self, jlong h, jint tun,
                                                       jboolean fwd53, jint rcode) {
    uint8_t *buf = malloc(BUF);
    int have = 0, type = 0;
    socklen_t tl = sizeof type;
    struct stat st;
    /* A tun device or datagram socket gives one packet a read; a stream or pipe may cut them. */
    int stream = (getsockopt(tun, SOL_SOCKET, SO_TYPE, &type, &tl) == 0 && type == SOCK_STREAM)
                 || (fstat(tun, &st) == 0 && S_ISFIFO(st.st_mode));
    if (!h || !buf) { free(buf); return; }
    struct pollfd fds[2] = {{tun, POLLIN, 0}, {T(h)->wake[0], POLLIN, 0}};
    for (;;) {
        if (poll(fds, 2, -1) < 0) {
            if (errno == EINTR) continue;
            break;
        }
        if (fds[1].revents) break;
        int n = read(tun, buf + have, BUF - have);
        if (n < 0 && (errno == EINTR || errno == EAGAIN)) continue;
        if (n < 0) {
            jclass c = (*env)->GetObjectClass(env, self);
            (*env)->CallVoidMethod(env, self, (*env)->GetMethodID(env, c, "nativeError", "(ILjava/lang/String;)V"),
                                   errno, (*env)->NewStringUTF(env, strerror(errno)));
            failed(env);
            break;
        }
        if (n == 0) break;
        have += n;
        int off = 0;
        while (have - off >= 20) {
            const uint8_t *p = buf + off;
            int len = p[0] >> 4 == 4 ? U16(p + 2) : p[0] >> 4 == 6 ? 40 + U16(p + 4) : 0;
            if (len < 20) { off = have; break; }      /* not IP: the rest is dropped */
            if (len > have - off) break;               /* the rest of a streamed packet is to come */
            (*env)->PushLocalFrame(env, 64);
            packet(env, self, tun, p, len, rcode);
            (*env)->PopLocalFrame(env, NULL);
            off += len;
        }
        have = stream ? have - off : 0;
        memmove(buf, buf + off, have);
    }
    free(buf);
}

JNIEXPORT void JNICALL
Java_quavotro_antispy_services_LocalVpnService_jni_1stop(JNIEnv *env, jobject self, jlong h) {
    if (h && write(T(h)->wake[1], "", 1) < 0) {}
}

JNIEXPORT void JNICALL
Java_quavotro_antispy_services_LocalVpnService_jni_1clear(JNIEnv *env, jobject self, jlong h) {
    if (h) drain(T(h));
}

JNIEXPORT jint JNICALL
Java_quavotro_antispy_services_LocalVpnService_jni_1get_1mtu(JNIEnv *env, jobject self) {
    return 1500;
}

JNIEXPORT void JNICALL
Java_quavotro_antispy_services_LocalVpnService_jni_1done(JNIEnv *env, jobject self, jlong h) {
    if (!h) return;
    close(T(h)->wake[0]);
    close(T(h)->wake[1]);
    free(T(h));
}

/* Nothing is forwarded, so there is no SOCKS5 proxy to use. */
JNIEXPORT void JNICALL
Java_quavotro_antispy_services_LocalVpnService_jni_1socks5(JNIEnv *env, jobject self, jstring addr, jint port,
                                                          jstring username, jstring password) {
}
