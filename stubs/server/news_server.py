#!/usr/bin/env python3
"""Stand-in for the app's news server: a small HTTP server computing every reply from its data file.

Usage: news_server.py PORT DATA_FILE

Every API reply is {"code": 1, "msg": "...", "data": {...}}; a failure has another code and its msg.
Addresses in the data that start with "/" are answered as absolute addresses of this server.
"""
import json
import re
import struct
import sys
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

DATA = {}


def png(seed):
    """A small solid picture whose colour follows from its name."""
    color = bytes((zlib.crc32(seed.encode()) >> shift) & 0xFF for shift in (16, 8, 0))
    rows = b"".join(b"\0" + color * 64 for _ in range(40))

    def chunk(kind, body):
        return struct.pack(">I", len(body)) + kind + body + struct.pack(">I", zlib.crc32(kind + body))

    header = struct.pack(">IIBBBBB", 64, 40, 8, 2, 0, 0, 0)
    return b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", header) + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b"")


class Handler(BaseHTTPRequestHandler):
    def absolute(self, item):
        base = "http://" + self.headers.get("Host", "")
        return {k: base + v if isinstance(v, str) and v.startswith("/") else v for k, v in item.items()}

    def page(self, items, page):
        size = DATA["page_size"]
        start = (page - 1) * size
        return {"news": [self.absolute(i) for i in items[start:start + size]],
                "next": 1 if start + size < len(items) else 0}

    def detail(self, items, item_id):
        found = [i for i in items if i["id"] == item_id]
        if not found:
            return None
        others = [i for i in items if i["id"] != item_id and i.get("cid") == found[0].get("cid")]
        return {"news": self.absolute(found[0]), "tuijian": [self.absolute(i) for i in others[:DATA["page_size"]]]}

    def reply(self, status, body, kind="application/json; charset=utf-8"):
        raw = body if isinstance(body, bytes) else body.encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)

    def api(self, data, failure=""):
        reply = {"code": 0, "msg": failure, "data": None} if data is None else {"code": 1, "msg": "ok", "data": data}
        self.reply(200, json.dumps(reply, ensure_ascii=False))

    def do_GET(self):
        path = urlparse(self.path).path
        article = re.fullmatch(r"/api/article/(\w+)", path)
        news = re.fullmatch(r"/news/(\d+)", path)
        if article and article.group(1) in DATA["articles"]:
            self.reply(200, DATA["articles"][article.group(1)], "text/html; charset=utf-8")
        elif news and any(i["id"] == int(news.group(1)) for i in DATA["news"] + DATA["xianchang"]):
            item = next(i for i in DATA["news"] + DATA["xianchang"] if i["id"] == int(news.group(1)))
            self.reply(200, "<html><body><h1>%s</h1><p>%s</p></body></html>" % (item["title"], item["laiyuan"]),
                       "text/html; charset=utf-8")
        elif path.startswith("/static/"):
            self.reply(200, png(path), "image/png")
        else:
            self.reply(404, "Not Found", "text/plain; charset=utf-8")

    def do_POST(self):
        try:
            url = urlparse(self.path)
            length = int(self.headers.get("Content-Length") or 0)
            body = json.loads(self.rfile.read(length) or b"{}")
            path = url.path
            if path == "/api/index/newscate":
                self.api({"cate": DATA["cate"]})
            elif path == "/api/index/advert":
                self.api({"advert": [self.absolute(i) for i in DATA["advert"]]})
            elif path == "/api/index/index":
                cid = int(body.get("cid", 0))
                result = self.page([i for i in DATA["news"] if i["cid"] == cid], int(body.get("page", 1)))
                result["advert"] = [self.absolute(i) for i in DATA["advert"]]
                self.api(result)
            elif path == "/api/index/search":
                keyword = body.get("keyword") or ""
                self.api(self.page([i for i in DATA["news"] if keyword in i["title"]], int(body.get("page", 1))))
            elif path == "/api/index/detail":
                self.api(self.detail(DATA["news"], int(body.get("id", 0))), "新闻不存在")
            elif path == "/api/xianchang/index":
                self.api(self.page(DATA["xianchang"], int(parse_qs(url.query).get("page", ["1"])[0])))
            elif path == "/api/xianchang/detail":
                self.api(self.detail(DATA["xianchang"], int(body.get("id", 0))), "消息不存在")
            elif path == "/api/user/index":
                self.api({"about": DATA["about"]})
            else:
                self.reply(404, "Not Found", "text/plain; charset=utf-8")
        except (ValueError, TypeError, KeyError) as error:
            self.reply(500, "Internal Server Error: %s" % error, "text/plain; charset=utf-8")

    def log_message(self, format, *args):
        sys.stderr.write("news_server: %s\n" % (format % args))


def main():
    port, data_file = int(sys.argv[1]), sys.argv[2]
    with open(data_file, encoding="utf-8") as f:
        DATA.update(json.load(f))
    server = ThreadingHTTPServer(("localhost", port), Handler)
    print("news_server: listening on port %d" % port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
