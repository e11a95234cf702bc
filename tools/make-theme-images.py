#!/usr/bin/env python3
"""Writes the theme images modteme names into src/main/assets as plain placeholder PNGs: one solid
shape each, a different hue per image, bright for the dark theme and deep for the light one (_light)."""
import colorsys, os, struct, zlib

NAMES = ["drop_alarm", "drop_info", "drop_vesti", "drop_teme", "drop_policy", "drop_profil", "drop_settings",
         "drop_sinhronizuj", "drop_timer", "drop_ugasi", "main_gore", "main_dole", "no_image", "player_favorite",
         "player_next", "player_prev", "player_pause", "player_play", "player_refresh", "station_play"]
OUT = os.path.join(os.path.dirname(__file__), "..", "src", "main", "assets")


def inside(shape, x, y, w, h):
    u, v = (x + 0.5) / w * 2 - 1, (y + 0.5) / h * 2 - 1
    if shape == 0:
        return u * u + v * v <= 0.8
    if shape == 1:
        return abs(u) <= 0.8 and abs(v) <= 0.8
    if shape == 2:
        return abs(u) + abs(v) <= 0.9
    return abs(u) <= (v + 1) / 2 * 0.9 and v <= 0.8  # triangle, point up


def png(path, w, h, shape, rgb):
    rows = b"".join(b"\0" + b"".join(bytes(rgb) + (b"\xff" if inside(shape, x, y, w, h) else b"\0")
                                     for x in range(w)) for y in range(h))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(rows, 9)) + chunk(b"IEND", b""))


for i, name in enumerate(NAMES):
    w, h = (96, 24) if name.startswith("main_") else (48, 48)
    shape = 1 if name.startswith("main_") else i % 4
    for suffix, value in (("", 0.95), ("_light", 0.55)):
        rgb = [round(c * 255) for c in colorsys.hsv_to_rgb(i / len(NAMES), 0.75, value)]
        png(os.path.join(OUT, name + suffix + ".png"), w, h, shape, rgb)
