#!/usr/bin/env python3
"""The app's resource contract, from the R.java files of the source tree.
usage: resources.py SRC_ROOT APP_RES OUT_RES LIB_RES_DIR...
Writes OUT_RES/values/public.xml pinning every id of the R.java files that src/main/res or a library defines,
and OUT_RES/values/lib_ids.xml declaring the ids that library layouts use before their @+id. Each R.java
resource that no res folder defines is listed in missing-resources.txt beside OUT_RES.
aapt v1 insists that 'attr' is type 0x01 while the R.java files want attr=0x04, anim=0x01: the pins are written
with those two type bytes swapped, and swap_types.py swaps them back after linking."""
import glob, os, re, sys, xml.etree.ElementTree as ET

SWAP = {0x01: 0x04, 0x04: 0x01}
CLASS = re.compile(r"public\s+(?:static\s+final|final\s+static|static)\s+class\s+(\w+)\s*\{")
FIELD = re.compile(r'public\s+static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+)\s*;')
VALUE_TAGS = {'string-array': 'array', 'integer-array': 'array', 'array': 'array'}


def r_entries(src_root):
    """(R.java path, type, field name, id) of every R.java field but the styleables."""
    for path in sorted(glob.glob(os.path.join(src_root, '**', 'R.java'), recursive=True)):
        src = open(path, encoding='utf-8').read()
        heads = [(m.start(), m.group(1)) for m in CLASS.finditer(src)]
        for i, (start, rtype) in enumerate(heads):
            if rtype == 'styleable':
                continue
            body = src[start:heads[i + 1][0] if i + 1 < len(heads) else len(src)]
            for m in FIELD.finditer(body):
                yield path, rtype, m.group(1), int(m.group(2), 0) & 0xffffffff


def defined(res_dirs):
    """(type, R field name) -> name as written in XML, for every resource that the folders define."""
    out = {}
    for res in res_dirs:
        for vf in glob.glob(os.path.join(res, 'values*', '*.xml')):
            try:
                root = ET.parse(vf).getroot()
            except ET.ParseError as e:
                sys.exit(f'{vf}: {e}')
            for e in root:
                name = e.get('name')
                if not name or not isinstance(e.tag, str):
                    continue
                if e.tag == 'declare-styleable':
                    for a in e.findall('attr'):
                        if not a.get('name').startswith('android:'):
                            out.setdefault(('attr', a.get('name')), a.get('name'))
                    continue
                rtype = e.get('type') if e.tag == 'item' else VALUE_TAGS.get(e.tag, e.tag)
                if rtype:
                    out.setdefault((rtype, re.sub(r'[.:]', '_', name)), name)
        for f in glob.glob(os.path.join(res, '*', '*')):
            folder = os.path.basename(os.path.dirname(f)).split('-')[0]
            if folder != 'values':
                base = os.path.basename(f).split('.')[0]
                out.setdefault((folder, base), base)
                if folder == 'layout' or folder == 'menu' or folder == 'xml':
                    for i in re.findall(r'@\+id/([\w]+)', open(f, encoding='utf-8').read()):
                        out.setdefault(('id', i), i)
    return out


def main():
    src_root, app_res, out_res, lib_res = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]
    app = defined([app_res]) if os.path.isdir(app_res) else {}
    lib = defined(lib_res)
    pins, missing = {}, {}
    for path, rtype, name, value in r_entries(src_root):
        real = app.get((rtype, name)) or lib.get((rtype, name))
        if real is None:
            missing.setdefault(path, []).append(f'{rtype}/{name}')
        else:
            pins[(rtype, real)] = value
    os.makedirs(os.path.join(out_res, 'values'), exist_ok=True)
    with open(os.path.join(out_res, 'values', 'public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for (rtype, name), value in sorted(pins.items(), key=lambda kv: kv[1]):
            t = (value >> 16) & 0xff
            f.write(f'  <public type="{rtype}" name="{name}" id="0x{(value & 0xff00ffff) | (SWAP.get(t, t) << 16):08x}"/>\n')
        f.write('</resources>\n')
    # aapt v1 knows an id only once a file declares it (@+id) before its use
    used = set()
    for res in lib_res + [app_res]:
        for f in glob.glob(os.path.join(res, '*', '*.xml')):
            used.update(re.findall(r'@\+?id/(\w+)', open(f, encoding='utf-8').read()))
    with open(os.path.join(out_res, 'values', 'lib_ids.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        f.writelines(f'  <item type="id" name="{i}"/>\n' for i in sorted(used))
        f.write('</resources>\n')
    report = os.path.join(os.path.dirname(out_res.rstrip('/')), 'missing-resources.txt')
    with open(report, 'w') as f:
        for path, names in missing.items():
            f.write(f'{os.path.relpath(path, src_root)}: {len(names)} missing\n')
            f.writelines(f'  {n}\n' for n in names)
    count = sum(len(v) for v in missing.values())
    print(f'resources: {len(pins)} ids pinned, {count} named by R.java files and not defined (see {report})')
    return count


if __name__ == '__main__':
    sys.exit(1 if main() and os.environ.get('RES_STRICT') == 'true' else 0)
