#!/usr/bin/env python3
"""Splits the errors of a `mvn -Pall compile` log by area of the app (the source folders listed in AREAS).
Usage: tools/errors-by-area.py LOG [AREA]  -> counts per area, or the errors of one area."""
import re, sys
G = "galdenia/mtel/loyalty/"
F = G + "fragment/"
AREAS = [
    ("carrier-sign-in", [F + "carrier", F + "authentication", F + "webview"]),
    ("scanning", [F + "niq_barcode", "app/barcodedialog", "app/camera", "app/vision", "com/renritor", "ralralor", "imaging",
             "datamatrix", "qr", "ble", "game", "androidx"]),
    ("membership", [F + "tab_bar/my/membership_level", F + "tab_bar/my/monster_switch", F + "tab_bar/my/monster_day",
            F + "tab_bar/my/monster_illustration", F + "tab_bar/my/nft_card", F + "tab_bar/my/slave", "app/membership",
            "membership", "app/badge", "app/badges", "app/ranking", "app/postcard"]),
    ("invoices", [F + "tab_bar/my/invoices", F + "tab_bar/my/voucher", F + "inv_winning_report", "app/loyalty", "app/scratch",
            "app/invoice"]),
    ("more", [F + "tab_bar/more", "app/bill", "app/billpayment", "app/billpayment2", "app/billpayment3", "app/payment",
             "app/account", "app/etag"]),
    ("explore-missions", [F + "tab_bar/explore", F + "tab_bar/mission", "app/explore", "app/popup", "app/playback"]),
    ("main-tabs", [F + "tab_bar/home", F + "tab_bar/main", F + "tab_bar/splash", F + "tab_bar/store", F + "tab_bar/"]),
    ("adapters", ["adapters", "app/databinding"]),
    ("widgets", [G + "widgets"]),
    ("storage", ["einvoice", "invoice", G + "einvoicesync", G + "database", "app/database", "app/chat", "app/work",
            "app/background", "app/storage"]),
    ("network", [G + "retrofit", G + "model", "network", "app/api", "app/http", "app/network", "app/endpoints", "app/awserror",
            "app/credentials", "endpoint", "auth", "httpengine", "tls", "bytes", "aws", "messaging"]),
    ("core", [G + "activity", G + "method", G + "utils", G + "setting", G + "common", G + "google", G + "application", "app/"]),
]
def area(path):
    for name, prefixes in AREAS:
        for p in prefixes:
            if path.startswith(p + ("" if p.endswith("/") else "/")) or path == p:
                return name
    return "core" if path.startswith(G) else "?"
seen, out = set(), {}
for line in open(sys.argv[1], errors="replace"):
    m = re.search(r"(?:file://)?/\S*?/(?:selected-sources|stubs/java)/(\S+?\.(?:kt|java))[:\] ](.*)", line)
    if not m or line in seen: continue
    seen.add(line)
    out.setdefault(area(m.group(1)), []).append(m.group(1) + ":" + m.group(2).strip())
if len(sys.argv) > 2:
    print("\n".join(out.get(sys.argv[2], [])))
else:
    for k in sorted(out, key=lambda k: -len(out[k])): print(k, len(out[k]))
