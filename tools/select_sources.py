#!/usr/bin/env python3
"""Copies the compiled parts of src/main/java (or, with --tests, their tests in src/test/java) to OUT.
usage: select_sources.py SRC_ROOT OUT ROOTS   ROOTS: paths (lines or words) under com/soldevik; "!" leaves one out;
the longest matching line wins."""
import os, shutil, sys

src, out, spec = sys.argv[1], sys.argv[2], sys.argv[3]
tests = '--tests' in sys.argv  # test sources: those outside com/soldevik always count
base = os.path.join(src, 'com', 'soldevik')
rules = []
for line in spec.split('\n'):
    for word in line.split('#')[0].split():
        rules.append((word.lstrip('!').strip('/'), not word.startswith('!')))
for r, _ in rules if not tests else []:
    if not os.path.exists(os.path.join(base, r)):
        sys.exit(f'compiled.roots: no such folder or file: {r}')

def chosen(rel):
    best = None
    for r, keep in rules:
        if r in ('', '.') or rel == r or rel.startswith(r + '/'):
            if best is None or len(r) > len(best[0]):
                best = (r, keep)
    return best is not None and best[1]

if os.path.exists(out):
    shutil.rmtree(out)
count = 0
for d, _, files in os.walk(src):
    for f in files:
        p = os.path.join(d, f)
        rel = os.path.relpath(p, base)
        if f.endswith(('.kt', '.java')) and (chosen(rel) if not rel.startswith('..') else tests):
            t = os.path.join(out, os.path.relpath(p, src))
            os.makedirs(os.path.dirname(t), exist_ok=True)
            shutil.copy2(p, t)
            count += 1
print(f'compiled parts: {count} {"test" if tests else "source"} files')
