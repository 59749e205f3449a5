#!/usr/bin/env python3
"""Writes a plain placeholder PNG for each drawable name given: one solid shape, 24x24 px, in
src/main/res/drawable/<name>.png. Shape and colour follow from the name, so icons tell apart."""
import os, struct, sys, zlib, hashlib

SHAPES = ["circle", "square", "triangle", "diamond", "ring", "bar"]

def inside(shape, x, y):
    cx, cy = x - 11.5, y - 11.5
    if shape == "circle": return cx * cx + cy * cy <= 110
    if shape == "square": return abs(cx) <= 9 and abs(cy) <= 9
    if shape == "triangle": return y >= 3 and y <= 21 and abs(cx) <= (y - 3) / 2
    if shape == "diamond": return abs(cx) + abs(cy) <= 11
    if shape == "ring": return 40 <= cx * cx + cy * cy <= 120
    return abs(cx) <= 10 and abs(cy) <= 4

def png(name):
    h = hashlib.md5(name.encode()).digest()
    shape, rgb = SHAPES[h[0] % len(SHAPES)], (60 + h[1] % 160, 60 + h[2] % 160, 60 + h[3] % 160)
    rows = b"".join(b"\0" + b"".join(bytes(rgb + ((255,) if inside(shape, x, y) else (0,))) if inside(shape, x, y)
                                     else b"\0\0\0\0" for x in range(24)) for y in range(24))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 24, 24, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))

out = os.path.join(os.path.dirname(__file__), "..", "src", "main", "res", "drawable")
os.makedirs(out, exist_ok=True)
for n in sys.argv[1:]:
    open(os.path.join(out, n + ".png"), "wb").write(png(n))
